/*
 * A request body that Gson turns into JSON with keys firstName, lastName, email and
 * contactMobileNo, taken straight from the fields since the class has no getters. Values are fixed
 * at construction, as there are no setters.
 */
package com.braravia.common.module.profile.network.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileUpdateBody {

    @SerializedName("contactMobileNo")
    private String contactMobileNo;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public ProfileUpdateBody() {
        // Mask 15 sets all four bits, so every field becomes an empty string rather than null.
        this(null, null, null, null, 15, null);
    }

    public ProfileUpdateBody(String firstName, String lastName, String email, String contactMobileNo) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.contactMobileNo = contactMobileNo;
    }

    // Each set bit of mask replaces the matching argument with its default
    public ProfileUpdateBody(String firstName, String lastName, String email, String contactMobileNo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : firstName, (mask & 2) != 0 ? "" : lastName, (mask & 4) != 0 ? "" : email, (mask & 8) != 0 ? "" : contactMobileNo);
    }
}
