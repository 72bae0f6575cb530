/*
 * Holds one profile package's data (identifiers, price, a string-to-string display-name map,
 * status and type codes, five ValueData allowances, a Wi-Fi flag and a StringData detail list) and
 * carries it across Android Parcels. Instances come from explicit values, from a defaults bit
 * mask, or from a Parcel through CREATOR. The no-argument form routes through the mask constructor
 * with every bit set. writeToParcel and the Parcel constructor are a matched pair whose field
 * order must agree. Equality, hashing and toString all cover the same thirteen fields.
 */
package com.braravia.common.module.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.common.module.profile.network.model.reponse.sub.NonNullKt;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;
import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePackage extends NextworkModel implements KParcelable {

    /**
     * Sole instance of the empty Companion holder; its private constructor prevents any other from
     * being made.
     */
    public static final Companion Companion = new Companion();

    /**
     * Every field is mutable through setters and can hold null when the primary constructor or a
     * setter receives null. Non-null values are guaranteed only for fields whose bit is set in the
     * mask constructor.
     */
    private String packageId;
    private String name;
    private int price;
    /**
     * Map equality and hashing follow the Map contract, so two maps with the same entries compare
     * equal whatever their implementation.
     */
    private Map<String, String> displayName;
    private int status;
    private int type;
    private ValueData internet;
    private ValueData fup;
    private ValueData dataVolume;
    private ValueData sms;
    private ValueData voice;
    private boolean hasWifi;
    private List<StringData> details;

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable instances.
     * createFromParcel delegates to the Parcel constructor, so the read order lives in one place.
     */
    public static final Parcelable.Creator<ProfilePackage> CREATOR = new Parcelable.Creator<ProfilePackage>() {
        @Override
        public ProfilePackage createFromParcel(Parcel source) {
            return new ProfilePackage(source);
        }

        @Override
        public ProfilePackage[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new ProfilePackage[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Stores each argument as given, with no null checks and no copies, so the map and list stay
     * shared with the caller and any outside changes to them show through.
     */
    public ProfilePackage(final String packageId,
                          final String name,
                          final int price,
                          final Map<String, String> displayName,
                          final int status,
                          final int type,
                          final ValueData internet,
                          final ValueData fup,
                          final ValueData dataVolume,
                          final ValueData sms,
                          final ValueData voice,
                          final boolean hasWifi,
                          final List<StringData> details) {
        // Fixed identifier string handed to NextworkModel; each model class in this package passes
        // its own.
        super("id_profile_package");
        this.packageId = packageId;
        this.name = name;
        this.price = price;
        this.displayName = displayName;
        this.status = status;
        this.type = type;
        this.internet = internet;
        this.fup = fup;
        this.dataVolume = dataVolume;
        this.sms = sms;
        this.voice = voice;
        this.hasWifi = hasWifi;
        this.details = details;
    }

    public ProfilePackage() {
        // 8191 is 0x1FFF, which sets all thirteen bits from 1 through 0x1000. Every field
        // therefore takes its default: empty strings, zeros, an empty map and list, false, and a
        // fresh ValueData for each allowance.
        this(null, null, 0, null, 0, 0, null, null, null, null, null, false, null, 8191, null);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The two strings are not defaulted and can
     * come back null. The map goes through orEmptyMap and each ValueData through
     * NonNullKt.orDefaultValueData.
     */
    public ProfilePackage(final Parcel source) {
        // Java evaluates arguments left to right, so the reads consume the Parcel in the same
        // order writeToParcel wrote it. Swapping status and type here would silently exchange
        // their values, because both are plain ints.
        this(
                source.readString() /* packageId */,
                source.readString() /* name */,
                source.readInt() /* price */,
                orEmptyMap(ParcelExtKt.readStringMap(source)) /* displayName */,
                source.readInt() /* status */,
                source.readInt() /* type */,
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(source, ValueData.CREATOR)) /* internet */,
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(source, ValueData.CREATOR)) /* fup */,
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(source, ValueData.CREATOR)) /* dataVolume */,
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(source, ValueData.CREATOR)) /* sms */,
                NonNullKt.orDefaultValueData(ParcelExtKt.readNullableParcelable(source, ValueData.CREATOR)) /* voice */,
                ParcelExtKt.readBoolean(source) /* hasWifi */,
                readDetails(source) /* details */);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ProfilePackage(final String packageId,
                          final String name,
                          final int price,
                          final Map<String, String> displayName,
                          final int status,
                          final int type,
                          final ValueData internet,
                          final ValueData fup,
                          final ValueData dataVolume,
                          final ValueData sms,
                          final ValueData voice,
                          final boolean hasWifi,
                          final List<StringData> details,
                          final int defaultsMask,
                          final DefaultConstructorMarker marker) {
        // Example: mask 0x41 (65) sets bits 1 and 0x40, so packageId becomes an empty string and
        // internet a fresh ValueData, while the other eleven arguments pass through unchanged.
        // Each ValueData default is built anew, so the five allowance fields never share one
        // instance.
        this((defaultsMask & 1) != 0 ? "" : packageId,
                (defaultsMask & 2) != 0 ? "" : name,
                (defaultsMask & 4) != 0 ? 0 : price,
                (defaultsMask & 8) != 0 ? MapsKt.emptyMap() : displayName,
                (defaultsMask & 0x10) != 0 ? 0 : status,
                (defaultsMask & 0x20) != 0 ? 0 : type,
                (defaultsMask & 0x40) != 0 ? new ValueData(null, null, 3, null) : internet,
                (defaultsMask & 0x80) != 0 ? new ValueData(null, null, 3, null) : fup,
                (defaultsMask & 0x100) != 0 ? new ValueData(null, null, 3, null) : dataVolume,
                (defaultsMask & 0x200) != 0 ? new ValueData(null, null, 3, null) : sms,
                (defaultsMask & 0x400) != 0 ? new ValueData(null, null, 3, null) : voice,
                (defaultsMask & 0x800) != 0 ? false : hasWifi,
                (defaultsMask & 0x1000) != 0 ? CollectionsKt.emptyList() : details);
    }

    /**
     * A null map becomes MapsKt.emptyMap(), the same value the mask constructor uses as the displayName
     * default.
     */
    private static Map<String, String> orEmptyMap(final Map<String, String> map) {
        return map == null ? MapsKt.emptyMap() : map;
    }

    /**
     * readTypedList fills the list it is given in place, so the list must accept additions.
     */
    private static List<StringData> readDetails(final Parcel source) {
        // A new ArrayList is made on each call and returned as is, so details read from a Parcel
        // are never null.
        List<StringData> details = new ArrayList<>();
        source.readTypedList(details, StringData.CREATOR);
        return details;
    }

    /**
     * Setters replace fields without validation. A null passed here later reaches writeToParcel,
     * equals and hashCode as null.
     */
    public final void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getPrice() {
        return price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final Map<String, String> getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(Map<String, String> displayName) {
        this.displayName = displayName;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final ValueData getInternet() {
        return internet;
    }

    public final void setInternet(ValueData internet) {
        this.internet = internet;
    }

    public final ValueData getFup() {
        return fup;
    }

    public final void setFup(ValueData fup) {
        this.fup = fup;
    }

    public final ValueData getDataVolume() {
        return dataVolume;
    }

    public final void setDataVolume(ValueData dataVolume) {
        this.dataVolume = dataVolume;
    }

    public final void setSms(ValueData sms) {
        this.sms = sms;
    }

    public final void setVoice(ValueData voice) {
        this.voice = voice;
    }

    public final boolean getHasWifi() {
        return hasWifi;
    }

    public final void setHasWifi(boolean hasWifi) {
        this.hasWifi = hasWifi;
    }

    public final void setDetails(List<StringData> details) {
        this.details = details;
    }

    @Override
    public boolean shouldFetch() {
        return false;
    }

    @Override
    public int describeContents() {
        // Delegates to the KParcelable default instead of declaring content flags itself.
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    /**
     * The write order here must stay in step with the Parcel constructor. readNullableParcelable must be
     * paired with writeNullableParcelable, and readTypedList with writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeString(name);
        dest.writeInt(price);
        // Paired with ParcelExtKt.readStringMap on the reading side, where a null result is
        // replaced by an empty map.
        ParcelExtKt.writeStringMap(dest, displayName);
        dest.writeInt(status);
        dest.writeInt(type);
        // flags is passed on to each nested ValueData, so it writes under the same Parcelable
        // flags as this object.
        ParcelExtKt.writeNullableParcelable(dest, internet, flags);
        ParcelExtKt.writeNullableParcelable(dest, fup, flags);
        ParcelExtKt.writeNullableParcelable(dest, dataVolume, flags);
        ParcelExtKt.writeNullableParcelable(dest, sms, flags);
        ParcelExtKt.writeNullableParcelable(dest, voice, flags);
        ParcelExtKt.writeBoolean(dest, hasWifi);
        // The reader rebuilds these entries with StringData.CREATOR, so every element must be a
        // StringData.
        dest.writeTypedList(details);
    }


    @Override
    public boolean equals(final Object other) {
        // Compares all thirteen fields. Intrinsics.areEqual treats two nulls as equal and
        // otherwise calls equals, so nested ValueData, map and list comparisons use their own
        // equality.
        if (this == other) return true;
        if (other instanceof ProfilePackage) {
            final ProfilePackage that = (ProfilePackage) other;
            return Intrinsics.areEqual(
                    (Object) this.packageId, (Object) that.packageId) && Intrinsics.areEqual(
                    (Object) this.name, (Object) that.name) && price == that.price && Intrinsics.areEqual(
                    this.displayName, that.displayName) && status == that.status && type == that.type && Intrinsics.areEqual(
                    this.internet, that.internet) && Intrinsics.areEqual(
                    this.fup, that.fup) && Intrinsics.areEqual(
                    this.dataVolume, that.dataVolume) && Intrinsics.areEqual(
                    this.sms, that.sms) && Intrinsics.areEqual(
                    this.voice, that.voice) && hasWifi == that.hasWifi && Intrinsics.areEqual(
                    this.details, that.details);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same thirteen fields as equals with the multiply-by-31 scheme, so equal
        // objects hash equally; null fields contribute 0. Integer.hashCode returns the int itself,
        // so a price of 500 adds exactly 500 at its step, and hasWifi adds 1 or 0. Overflow wraps
        // as ordinary int arithmetic does.
        int result = this.packageId != null ? this.packageId.hashCode() : 0;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + Integer.hashCode(price);
        result = 31 * result + (this.displayName != null ? this.displayName.hashCode() : 0);
        result = 31 * result + Integer.hashCode(status);
        result = 31 * result + Integer.hashCode(type);
        result = 31 * result + (this.internet != null ? this.internet.hashCode() : 0);
        result = 31 * result + (this.fup != null ? this.fup.hashCode() : 0);
        result = 31 * result + (this.dataVolume != null ? this.dataVolume.hashCode() : 0);
        result = 31 * result + (this.sms != null ? this.sms.hashCode() : 0);
        result = 31 * result + (this.voice != null ? this.voice.hashCode() : 0);
        result = 31 * result + (this.hasWifi ? 1 : 0);
        result = 31 * result + (this.details != null ? this.details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, with nested ValueData, map and list shown through their own
        // toString, and price, status and type as raw ints.
        return "ProfilePackage(packageId=" + this.packageId + ", name=" + this.name + ", price=" + this.price + ", displayName=" + this.displayName + ", status=" + this.status + ", type=" + this.type + ", internet=" + this.internet + ", fup=" + this.fup + ", dataVolume=" + this.dataVolume + ", sms=" + this.sms + ", voice=" + this.voice + ", hasWifi=" + this.hasWifi + ", details=" + this.details + ")";
    }
}
