/*
 * A Gson-mapped, Parcelable internet usage record with a unit string, whose usage and remaining
 * are nullable doubles while max stays a nullable integer. JSON fills the annotated fields, and
 * getters expose max, remaining and unit. writeToParcel pairs with the Parcel constructor in a
 * double, double, int, string order that both sides must keep.
 */
package com.braravia.common.module.profile.network.model.reponse.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UsageInternetData implements KParcelable {

    @SerializedName("max")
    private Integer max;

    @SerializedName("remaining")
    private Double remaining;

    @SerializedName("unit")
    private String unit;

    @SerializedName("usage")
    private Double usage;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<UsageInternetData> CREATOR = new Parcelable.Creator<UsageInternetData>() {
        @Override // android.os.Parcelable.Creator
        public UsageInternetData createFromParcel(Parcel parcel) {
            return new UsageInternetData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public UsageInternetData[] newArray(int size) {
            return new UsageInternetData[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UsageInternetData() {
        // Mask 15 defaults usage and remaining to 0.0, max to 0 and unit to an empty string.
        this(null, null, null, null, 15, null);
    }

    public UsageInternetData(Double usage, Double remaining, Integer max, String unit) {
        this.usage = usage;
        this.remaining = remaining;
        this.max = max;
        this.unit = unit;
    }

    // Each set bit of mask replaces the matching argument with its default
    public UsageInternetData(Double usage, Double remaining, Integer max, String unit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Double.valueOf(0.0d) : usage, (mask & 2) != 0 ? Double.valueOf(0.0d) : remaining, (mask & 4) != 0 ? Integer.valueOf(0) : max, (mask & 8) != 0 ? "" : unit);
    }

    public final Integer getMax() {
        return this.max;
    }

    public final Double getRemaining() {
        return this.remaining;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    public UsageInternetData(Parcel parcel) {
        // Reads two doubles, one int, then a string. Swapping a readDouble with the readInt, or
        // reordering writeToParcel alone, would misread every later field.
        this(Double.valueOf(parcel.readDouble()), Double.valueOf(parcel.readDouble()), Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Null numbers are written as 0.0 or 0 since the writer takes primitives. usage null,
        // remaining 1.5, max 3 returns as 0.0, 1.5, 3, losing the difference between null and
        // zero.
        Double usage = this.usage;
        parcel.writeDouble(usage != null ? usage.doubleValue() : 0.0d);
        Double remaining = this.remaining;
        parcel.writeDouble(remaining != null ? remaining.doubleValue() : 0.0d);
        Integer max = this.max;
        parcel.writeInt(max != null ? max.intValue() : 0);
        // unit may be null here; writeString stores the null and readString returns it.
        parcel.writeString(this.unit);
    }
}
