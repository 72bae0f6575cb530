/*
 * Holds an ID card string, a validation flag and a string-keyed message map as one NextworkModel
 * with getters and setters. Constructor parameters come in the order idCard, isValidate, message,
 * which differs from the field declarations. The mask bits follow the parameter order.
 */
package com.braravia.common.module.profile.model;

import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidateIdCard extends NextworkModel {

    private String idCard;
    private Map<String, String> message;
    private boolean isValidate;

    public ValidateIdCard(final String idCard, final boolean isValidate, final Map<String, String> message) {
        super("id_validate_id_card");
        this.idCard = idCard;
        this.isValidate = isValidate;
        this.message = message;
    }

    public ValidateIdCard() {
        this("" /* idCard */,
                false /* isValidate */,
                MapsKt.emptyMap() /* message */);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ValidateIdCard(final String idCard, final boolean isValidate, final Map<String, String> message,
                          final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit 2 controls isValidate and bit 4 the message map. For example, mask 6 keeps idCard
        // but resets the flag to false and the map to empty.
        this((defaultsMask & 1) != 0 ? "" : idCard,
                (defaultsMask & 2) != 0 ? false : isValidate,
                (defaultsMask & 4) != 0 ? MapsKt.emptyMap() : message);
    }

    public final String getIdCard() {
        return idCard;
    }

    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final Map<String, String> getMessage() {
        return message;
    }

    public final void setMessage(Map<String, String> message) {
        this.message = message;
    }

    public final boolean getIsValidate() {
        return isValidate;
    }

    /**
     * The getter is named getIsValidate and this setter setValidate, yet both read or write the
     * same isValidate field.
     */
    public final void setValidate(boolean isValidate) {
        this.isValidate = isValidate;
    }

    @Override
    public boolean shouldFetch() {
        return false;
    }

}
