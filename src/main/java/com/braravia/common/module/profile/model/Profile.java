/*
 * Stores names, a birth date, an email, two phone numbers, an int status code and two date strings
 * in fields with getters and setters, with no parsing or validation. The no-argument constructor
 * sets every string to empty and the status to 0, so fields are non-null unless a caller passes or
 * sets null. Unlike Home and AllData, the class overrides only shouldFetch, not equals, hashCode
 * or toString.
 */
package com.braravia.common.module.profile.model;

import com.braravia.nextwork.engine.model.NextworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Profile extends NextworkModel {

    private String firstName;
    private String lastName;
    private String birthDate;
    private String email;
    private String mainNumber;
    private String contactNumber;
    /**
     * Held as a raw int; no meaning for its values is defined here, and its default is 0.
     */
    private int statusId;
    private String activeDate;
    /**
     * Kept as an unparsed String; nothing here checks that it follows the ISO 8601 format.
     */
    private String recurringDateIso8601;

    // Overrided methods ===========================================================================

    @Override
    public boolean shouldFetch() {
        // Always false; the profile never asks for its own fetch through this method.
        return false;
    }

    // Getter/Setter ===============================================================================

    public final String getActiveDate() {
        return this.activeDate;
    }

    public final void setActiveDate(String v) {
        this.activeDate = v;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final void setBirthDate(String v) {
        this.birthDate = v;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final void setContactNumber(String v) {
        this.contactNumber = v;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String v) {
        this.email = v;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String v) {
        this.firstName = v;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String v) {
        this.lastName = v;
    }

    public final String getMainNumber() {
        return this.mainNumber;
    }

    public final void setMainNumber(String v) {
        this.mainNumber = v;
    }

    public final String getRecurringDateIso8601() {
        return this.recurringDateIso8601;
    }

    public final void setRecurringDateIso8601(String v) {
        this.recurringDateIso8601 = v;
    }

    public final int getStatusId() {
        return this.statusId;
    }

    public final void setStatusId(int v) {
        this.statusId = v;
    }

    // Lifecycle ===================================================================================

    public Profile() {
        // 511 is 0x1FF, one bit for each of the nine arguments, so all nine are defaulted and the
        // values passed here are ignored.
        this(null, null, null, null, null, null, 0, null, null, 511, null);
    }

    public Profile(String firstName,
                   String lastName,
                   String birthDate,
                   String email,
                   String mainNumber,
                   String contactNumber,
                   int statusId,
                   String activeDate,
                   String recurringDateIso8601) {
        // Every profile shares the id string "id_profile", whatever its contents.
        super("id_profile");
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.email = email;
        this.mainNumber = mainNumber;
        this.contactNumber = contactNumber;
        this.statusId = statusId;
        this.activeDate = activeDate;
        this.recurringDateIso8601 = recurringDateIso8601;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public Profile(String firstName,
                   String lastName,
                   String birthDate,
                   String email,
                   String mainNumber,
                   String contactNumber,
                   int statusId,
                   String activeDate,
                   String recurringDateIso8601,
                   int mask,
                   DefaultConstructorMarker marker) {
        // Bits run from 1 to 0x100 in parameter order; strings default to "" and statusId defaults
        // to 0. For example, mask 0x40 keeps every given string but resets statusId to 0, and mask
        // 0x81 empties firstName and activeDate only.
        this((mask & 1) != 0 ? "" : firstName,
                (mask & 2) != 0 ? "" : lastName,
                (mask & 4) != 0 ? "" : birthDate,
                (mask & 8) != 0 ? "" : email,
                (mask & 0x10) != 0 ? "" : mainNumber,
                (mask & 0x20) != 0 ? "" : contactNumber,
                (mask & 0x40) != 0 ? 0 : statusId,
                (mask & 0x80) != 0 ? "" : activeDate,
                (mask & 0x100) != 0 ? "" : recurringDateIso8601);
    }

}
