/*
 * A Gson-mapped, Parcelable usage counter with usage, remaining and max as nullable integers plus
 * a unit string. Values arrive from JSON through the annotated fields and are read through
 * getters. They travel between Android components through writeToParcel and the Parcel
 * constructor, which must agree on an int, int, int, string order.
 */
package com.braravia.common.module.profile.network.model.reponse.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UsageData implements KParcelable {

    @SerializedName("max")
    private Integer max;

    @SerializedName("remaining")
    private Integer remaining;

    @SerializedName("unit")
    private String unit;

    @SerializedName("usage")
    private Integer usage;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<UsageData> CREATOR = new Parcelable.Creator<UsageData>() {
        @Override // android.os.Parcelable.Creator
        public UsageData createFromParcel(Parcel parcel) {
            return new UsageData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UsageData[] newArray(int size) {
            return new UsageData[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UsageData() {
        // Mask 15 sets all four bits: the three counters start at 0 and unit at an empty string,
        // and keys absent from the JSON keep these values.
        this(null, null, null, null, 15, null);
    }

    public UsageData(Integer usage, Integer remaining, Integer max, String unit) {
        this.usage = usage;
        this.remaining = remaining;
        this.max = max;
        this.unit = unit;
    }

    // Each set bit of mask replaces the matching argument with its default
    public UsageData(Integer usage, Integer remaining, Integer max, String unit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : usage, (mask & 2) != 0 ? Integer.valueOf(0) : remaining, (mask & 4) != 0 ? Integer.valueOf(0) : max, (mask & 8) != 0 ? "" : unit);
    }

    public final Integer getMax() {
        return this.max;
    }

    public final Integer getRemaining() {
        return this.remaining;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    public UsageData(Parcel parcel) {
        // Reads must follow writeToParcel's order. Each readInt result is boxed, so a rebuilt
        // instance never holds a null counter even if the sender's field was null.
        this(Integer.valueOf(parcel.readInt()), Integer.valueOf(parcel.readInt()), Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A null counter is written as 0 because writeInt takes a primitive. For example usage
        // null, remaining 5, max 10 comes back as 0, 5, 10, so null and zero cannot be told apart
        // after the round trip.
        Integer usage = this.usage;
        parcel.writeInt(usage != null ? usage.intValue() : 0);
        Integer remaining = this.remaining;
        parcel.writeInt(remaining != null ? remaining.intValue() : 0);
        Integer max = this.max;
        parcel.writeInt(max != null ? max.intValue() : 0);
        // unit goes through writeString, which accepts null, and comes back through readString.
        parcel.writeString(this.unit);
    }
}
