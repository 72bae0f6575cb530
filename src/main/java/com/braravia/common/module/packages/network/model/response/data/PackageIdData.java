/*
 * Holds one package record read from JSON through Gson @SerializedName keys and passed between
 * Android components as a Parcelable. All seventeen fields are final and set once, either by the
 * full constructor or by the Parcel constructor that CREATOR calls. A Parcel is read by position,
 * so writeToParcel and the Parcel constructor must take the fields in the same sequence with
 * matching calls. equals, hashCode and toString all work over every field in that same constructor
 * sequence.
 */
package com.braravia.common.module.packages.network.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.NonNullKt;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;
import com.braravia.library.extension.ParcelExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageIdData extends BaseData implements Parcelable {

    /**
     * Empty holder with no members and no state.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Boxed and reference types let any field be null; equals, hashCode and toString each accept
     * null in every field.
     */
    @SerializedName("dataVolume")
    private final ValueData dataVolume;
    @SerializedName("details")
    private final List<StringData> details;
    @SerializedName("displayName")
    private final StringData displayName;
    @SerializedName("duration")
    private final Integer duration;
    @SerializedName("fupSpeed")
    private final ValueData fupSpeed;
    @SerializedName("hasWifi")
    private final Boolean hasWifi;
    @SerializedName("icons")
    private final List<String> icons;
    /**
     * The JSON key "id" lands in packageId; every other field uses its own name as its key.
     */
    @SerializedName("id")
    private final String packageId;
    @SerializedName("internet")
    private final ValueData internet;
    @SerializedName("name")
    private final String name;
    @SerializedName("price")
    private final Integer price;
    @SerializedName("sms")
    private final ValueData sms;
    @SerializedName("speed")
    private final ValueData speed;
    @SerializedName("statusId")
    private final Integer statusId;
    @SerializedName("subType")
    private final Integer subType;
    @SerializedName("type")
    private final Integer type;
    @SerializedName("voice")
    private final ValueData voice;

    /**
     * Reads values in the order writeToParcel wrote them and passes them by position to the full
     * constructor. Adding, removing or reordering a field means changing both methods together, or
     * later values are read from the wrong place. ValueData and StringData values go through
     * ParcelExtKt.readNullableParcelable and then a NonNullKt helper before the constructor gets
     * them.
     */
    public PackageIdData(Parcel parcel) {
        this(
                parcel.readString(),
                (Integer) parcel.readValue(Integer.TYPE.getClassLoader()),
                (Integer) parcel.readValue(Integer.TYPE.getClassLoader()),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                (Integer) parcel.readValue(Integer.TYPE.getClassLoader()),
                (Integer) parcel.readValue(Integer.TYPE.getClassLoader()),
                (Integer) parcel.readValue(Integer.TYPE.getClassLoader()),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                NonNullKt.orDefaultStringData(ParcelExtKt.readNullableParcelable(parcel, StringData.CREATOR)),
                parcel.readString(),
                (Boolean) parcel.readValue(Boolean.TYPE.getClassLoader()),
                PackageIdData.<StringData>readList(parcel, StringData.class.getClassLoader()),
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR)),
                PackageIdData.<String>readList(parcel, String.class.getClassLoader()));
    }

    // Reads a list from the parcel into a fresh ArrayList so it can be passed as a constructor argument.
    private static <T> List<T> readList(Parcel parcel, ClassLoader classLoader) {
        ArrayList<T> list = new ArrayList<>();
        // Parcel.readList appends to the list it is given, so it must start empty for the result
        // to hold only this parcel's entries.
        parcel.readList(list, classLoader);
        return list;
    }

    public final ValueData getDataVolume() {
        return this.dataVolume;
    }

    public final List<StringData> getDetails() {
        return this.details;
    }

    public final StringData getDisplayName() {
        return this.displayName;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final ValueData getFupSpeed() {
        return this.fupSpeed;
    }

    public final Boolean getHasWifi() {
        return this.hasWifi;
    }

    public final List<String> getIcons() {
        return this.icons;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final ValueData getSms() {
        return this.sms;
    }

    public final ValueData getSpeed() {
        return this.speed;
    }

    public final Integer getStatusId() {
        return this.statusId;
    }

    public final Integer getSubType() {
        return this.subType;
    }

    public final Integer getType() {
        return this.type;
    }

    public final ValueData getVoice() {
        return this.voice;
    }

    /**
     * Stores each argument as given; lists are kept by reference, so a caller that later mutates
     * its list changes what this object reports and hashes.
     */
    public PackageIdData(String packageId, Integer type, Integer subType, ValueData speed, ValueData fupSpeed, ValueData dataVolume, Integer price, Integer duration, Integer statusId, ValueData sms, ValueData voice, StringData displayName, String name, Boolean hasWifi, List<StringData> details, ValueData internet, List<String> icons) {
        this.packageId = packageId;
        this.type = type;
        this.subType = subType;
        this.speed = speed;
        this.fupSpeed = fupSpeed;
        this.dataVolume = dataVolume;
        this.price = price;
        this.duration = duration;
        this.statusId = statusId;
        this.sms = sms;
        this.voice = voice;
        this.displayName = displayName;
        this.name = name;
        this.hasWifi = hasWifi;
        this.details = details;
        this.internet = internet;
        this.icons = icons;
    }

    public final ValueData getInternet() {
        return this.internet;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference returns true at once. Null or any other type fails instanceof and returns
        // false.
        if (this != o) {
            if (o instanceof PackageIdData) {
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Lists
                // therefore compare element by element in order, under the List.equals contract.
                if (!Intrinsics.areEqual(this.packageId, ((PackageIdData) o).packageId) || !Intrinsics.areEqual(this.type, ((PackageIdData) o).type) || !Intrinsics.areEqual(this.subType, ((PackageIdData) o).subType) || !Intrinsics.areEqual(this.speed, ((PackageIdData) o).speed) || !Intrinsics.areEqual(this.fupSpeed, ((PackageIdData) o).fupSpeed) || !Intrinsics.areEqual(this.dataVolume, ((PackageIdData) o).dataVolume) || !Intrinsics.areEqual(this.price, ((PackageIdData) o).price) || !Intrinsics.areEqual(this.duration, ((PackageIdData) o).duration) || !Intrinsics.areEqual(this.statusId, ((PackageIdData) o).statusId) || !Intrinsics.areEqual(this.sms, ((PackageIdData) o).sms) || !Intrinsics.areEqual(this.voice, ((PackageIdData) o).voice) || !Intrinsics.areEqual(this.displayName, ((PackageIdData) o).displayName) || !Intrinsics.areEqual(this.name, ((PackageIdData) o).name) || !Intrinsics.areEqual(this.hasWifi, ((PackageIdData) o).hasWifi) || !Intrinsics.areEqual(this.details, ((PackageIdData) o).details) || !Intrinsics.areEqual(this.internet, ((PackageIdData) o).internet) || !Intrinsics.areEqual(this.icons, ((PackageIdData) o).icons)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as h = (h + fieldHash) * 31, using 0 for null, so
        // objects equal under equals hash the same. Overflow wraps silently as int arithmetic.
        // Example: with every field null the result is 0; with only icons set to an empty list
        // (hash 1), the result is 1, because the last field is added without a final multiply.
        String packageId = this.packageId;
        int afterPackageId = (packageId != null ? packageId.hashCode() : 0) * 31;
        Integer type = this.type;
        int afterType = (afterPackageId + (type != null ? type.hashCode() : 0)) * 31;
        Integer subType = this.subType;
        int afterSubType = (afterType + (subType != null ? subType.hashCode() : 0)) * 31;
        ValueData speed = this.speed;
        int afterSpeed = (afterSubType + (speed != null ? speed.hashCode() : 0)) * 31;
        ValueData fupSpeed = this.fupSpeed;
        int afterFupSpeed = (afterSpeed + (fupSpeed != null ? fupSpeed.hashCode() : 0)) * 31;
        ValueData dataVolume = this.dataVolume;
        int afterDataVolume = (afterFupSpeed + (dataVolume != null ? dataVolume.hashCode() : 0)) * 31;
        Integer price = this.price;
        int afterPrice = (afterDataVolume + (price != null ? price.hashCode() : 0)) * 31;
        Integer duration = this.duration;
        int afterDuration = (afterPrice + (duration != null ? duration.hashCode() : 0)) * 31;
        Integer statusId = this.statusId;
        int afterStatusId = (afterDuration + (statusId != null ? statusId.hashCode() : 0)) * 31;
        ValueData sms = this.sms;
        int afterSms = (afterStatusId + (sms != null ? sms.hashCode() : 0)) * 31;
        ValueData voice = this.voice;
        int afterVoice = (afterSms + (voice != null ? voice.hashCode() : 0)) * 31;
        StringData displayName = this.displayName;
        int afterDisplayName = (afterVoice + (displayName != null ? displayName.hashCode() : 0)) * 31;
        String name = this.name;
        int afterName = (afterDisplayName + (name != null ? name.hashCode() : 0)) * 31;
        Boolean hasWifi = this.hasWifi;
        int afterHasWifi = (afterName + (hasWifi != null ? hasWifi.hashCode() : 0)) * 31;
        List<StringData> details = this.details;
        int afterDetails = (afterHasWifi + (details != null ? details.hashCode() : 0)) * 31;
        ValueData internet = this.internet;
        int afterInternet = (afterDetails + (internet != null ? internet.hashCode() : 0)) * 31;
        List<String> icons = this.icons;
        return afterInternet + (icons != null ? icons.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order; null fields appear as "null".
        return "PackageIdData(packageId=" + this.packageId + ", type=" + this.type + ", subType=" + this.subType + ", speed=" + this.speed + ", fupSpeed=" + this.fupSpeed + ", dataVolume=" + this.dataVolume + ", price=" + this.price + ", duration=" + this.duration + ", statusId=" + this.statusId + ", sms=" + this.sms + ", voice=" + this.voice + ", displayName=" + this.displayName + ", name=" + this.name + ", hasWifi=" + this.hasWifi + ", details=" + this.details + ", internet=" + this.internet + ", icons=" + this.icons + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the fields in constructor order for the Parcel constructor to read back one to
        // one. writeValue tags each boxed value with its type and accepts null. Nested objects go
        // through ParcelExtKt.writeNullableParcelable with the caller's flags.
        parcel.writeString(this.packageId);
        parcel.writeValue(this.type);
        parcel.writeValue(this.subType);
        ParcelExtKt.writeNullableParcelable(parcel, this.speed, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.fupSpeed, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.dataVolume, flags);
        parcel.writeValue(this.price);
        parcel.writeValue(this.duration);
        parcel.writeValue(this.statusId);
        ParcelExtKt.writeNullableParcelable(parcel, this.sms, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.voice, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.displayName, flags);
        parcel.writeString(this.name);
        parcel.writeValue(this.hasWifi);
        parcel.writeList(this.details);
        ParcelExtKt.writeNullableParcelable(parcel, this.internet, flags);
        parcel.writeList(this.icons);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Android reads this static field to unparcel instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of null slots of the requested size.
     */
    public static final Creator<PackageIdData> CREATOR = new Creator<PackageIdData>() {
        @Override
        public PackageIdData createFromParcel(Parcel parcel) {
            return new PackageIdData(parcel);
        }

        @Override
        public PackageIdData[] newArray(int size) {
            return new PackageIdData[size];
        }
    };
}
