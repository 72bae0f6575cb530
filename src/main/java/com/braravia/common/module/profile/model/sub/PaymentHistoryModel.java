/*
 * Holds one payment record as a plain mutable value made of a date string, an integer price and a
 * string-to-string map. It is not Parcelable. Instances are built with defaults, with explicit
 * arguments or through the mask constructor, then read and changed through getters and setters.
 * equals and hashCode cover all three fields.
 */
package com.braravia.common.module.profile.model.sub;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryModel {
    private String dateIso8601;
    private Map<String, String> displayName;
    private int price;

    public PaymentHistoryModel() {
        // Mask 7 is binary 111, so all three arguments take defaults: an empty date, price 0 and
        // an empty map.
        this((String) null, 0, (Map) null, 7, (DefaultConstructorMarker) null);
    }

    /**
     * Stores arguments as given; dateIso8601 is kept as text and is never parsed or checked here.
     */
    public PaymentHistoryModel(String dateIso8601, int price, Map<String, String> displayName) {
        this.dateIso8601 = dateIso8601;
        this.price = price;
        this.displayName = displayName;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PaymentHistoryModel(String dateIso8601, int price, Map displayName, int mask, DefaultConstructorMarker marker) {
        // Bit 0 (value 1) covers dateIso8601, bit 1 price and bit 2 displayName; for example, mask
        // 2 zeroes only the price.
        this((mask & 1) != 0 ? "" : dateIso8601, (mask & 2) != 0 ? 0 : price, (mask & 4) != 0 ? MapsKt.emptyMap() : displayName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentHistoryModel) {
                PaymentHistoryModel paymentHistoryModel = (PaymentHistoryModel) obj;
                if (Intrinsics.areEqual((Object) this.dateIso8601, (Object) paymentHistoryModel.dateIso8601)) {
                    // The date is checked first; after that, a mismatch in either price or
                    // displayName returns false, so all three must match.
                    if (!(this.price == paymentHistoryModel.price) || !Intrinsics.areEqual((Object) this.displayName, (Object) paymentHistoryModel.displayName)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String dateIso8601 = this.dateIso8601;
        int displayNameHash = 0;
        int result = (((dateIso8601 != null ? dateIso8601.hashCode() : 0) * 31) + Integer.hashCode(this.price)) * 31;
        Map<String, String> displayName = this.displayName;
        if (displayName != null) {
            displayNameHash = displayName.hashCode();
        }
        // Worked case: date null, price 5 and displayName null give (0*31+5)*31 = 155, plus 0 for
        // the map, returning 155.
        return result + displayNameHash;
    }

    @Override
    public String toString() {
        return "PaymentHistoryModel(dateIso8601=" + this.dateIso8601 + ", price=" + this.price + ", displayName=" + this.displayName + ")";
    }

    public final String getDateIso8601() {
        return this.dateIso8601;
    }

    public final Map<String, String> getDisplayName() {
        return this.displayName;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setDateIso8601(String dateIso8601) {
        this.dateIso8601 = dateIso8601;
    }

    public final void setDisplayName(Map<String, String> displayName) {
        this.displayName = displayName;
    }

    /**
     * Setters mutate in place and change equals and hashCode, so an instance should not be
     * modified while it is held in a hash-based collection.
     */
    public final void setPrice(int price) {
        this.price = price;
    }
}
