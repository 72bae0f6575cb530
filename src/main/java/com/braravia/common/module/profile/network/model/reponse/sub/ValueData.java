/*
 * A Gson-mapped, Parcelable pair of a value string and a unit string. The JSON keys value and unit
 * fill the fields, and getters read them. writeToParcel and the Parcel constructor carry both
 * strings in value-then-unit order.
 */
package com.braravia.common.module.profile.network.model.reponse.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueData implements KParcelable {

    @SerializedName("unit")
    private String unit;

    @SerializedName("value")
    private String value;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<ValueData> CREATOR = new Parcelable.Creator<ValueData>() {
        @Override // android.os.Parcelable.Creator
        public ValueData createFromParcel(Parcel parcel) {
            return new ValueData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ValueData[] newArray(int size) {
            return new ValueData[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ValueData() {
        // Mask 3 sets both bits, so value and unit start as empty strings and keep them when Gson
        // finds no matching key.
        this(null, null, 3, null);
    }

    public ValueData(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    // Each set bit of mask replaces the matching argument with its default
    public ValueData(String value, String unit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? "" : unit);
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    public ValueData(Parcel parcel) {
        // Arguments follow the constructor's order, value before unit, which matches
        // writeToParcel. The field declarations list unit first, so the parcel order is not the
        // declaration order.
        this(parcel.readString(), parcel.readString());
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Either string may be null; writeString and readString carry null through unchanged.
        parcel.writeString(this.value);
        parcel.writeString(this.unit);
    }
}
