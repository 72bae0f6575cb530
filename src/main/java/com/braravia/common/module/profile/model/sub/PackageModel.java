/*
 * Holds one package record as a Parcelable value object: two identifier strings, two
 * string-to-string maps, three ValueData allowances, a type code, a name, a price and a list of
 * string maps. Objects are built in one of four ways: with every field defaulted, with explicit
 * arguments, through a per-argument default mask, or from a Parcel via CREATOR. writeToParcel and
 * the Parcel constructor share one field order, and the Parcel path replaces any null map,
 * ValueData or list with an empty one. equals, hashCode and toString all cover the same eleven
 * fields.
 */
package com.braravia.common.module.profile.model.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;
import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageModel implements KParcelable {

    public static final Companion Companion = new Companion(null);

    /**
     * Android's entry point for unparcelling; createFromParcel delegates to the Parcel
     * constructor, whose read order must match writeToParcel.
     */
    public static final Parcelable.Creator<PackageModel> CREATOR = new Parcelable.Creator<PackageModel>() {
        @Override
        public PackageModel createFromParcel(Parcel parcel) {
            return new PackageModel(parcel);
        }

        @Override
        public PackageModel[] newArray(int size) {
            return new PackageModel[size];
        }
    };
    /**
     * Declared alphabetically; the constructors, equals, hashCode and the parcel layout all use
     * the constructor argument order instead.
     */
    private String campaignPackageId;
    private Map<String, String> displayName;
    private List<Map<String, String>> details;
    private String id;
    private ValueData internet;
    private String name;
    private int price;
    private Map<String, String> shortDetail;
    private ValueData sms;
    private int type;
    private ValueData voice;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PackageModel() {
        // 2047 is binary 11111111111, one bit for each of the eleven arguments, so every null and
        // zero here is replaced by a default: empty strings, empty maps, fresh ValueData objects,
        // 0 and a new ArrayList.
        this((String) null, (String) null, (Map) null, (Map) null, (ValueData) null, (ValueData) null, (ValueData) null, 0, (String) null, 0, (List) null, 2047, (DefaultConstructorMarker) null);
    }

    /**
     * Stores each argument as given, null included; nothing is checked here.
     */
    public PackageModel(String campaignPackageId, String id, Map<String, String> displayName, Map<String, String> shortDetail, ValueData voice, ValueData internet, ValueData sms, int type, String name, int price, List<Map<String, String>> details) {
        this.campaignPackageId = campaignPackageId;
        this.id = id;
        this.displayName = displayName;
        this.shortDetail = shortDetail;
        this.voice = voice;
        this.internet = internet;
        this.sms = sms;
        this.type = type;
        this.name = name;
        this.price = price;
        this.details = details;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PackageModel(String campaignPackageId, String id, Map displayName, Map shortDetail, ValueData voice, ValueData internet, ValueData sms, int type, String name, int price, List details, int mask, DefaultConstructorMarker marker) {
        // Bit 0 (value 1) covers campaignPackageId, through bit 10 (value 1024) for details. Each
        // defaulted ValueData is a new instance built with mask 3, which sets bits 0 and 1 and so
        // covers both of its String arguments; voice, internet and sms therefore never share one
        // default object.
        this((mask & 1) != 0 ? "" : campaignPackageId, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? MapsKt.emptyMap() : displayName, (mask & 8) != 0 ? MapsKt.emptyMap() : shortDetail, (mask & 16) != 0 ? new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null) : voice, (mask & 32) != 0 ? new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null) : internet, (mask & 64) != 0 ? new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null) : sms, (mask & 128) != 0 ? 0 : type, (mask & 256) != 0 ? "" : name, (mask & 512) != 0 ? 0 : price, (mask & 1024) != 0 ? new ArrayList() : details);
    }

    @Override
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PackageModel) {
                PackageModel packageModel = (PackageModel) obj;
                // The seven reference fields are compared first with null-safe
                // Intrinsics.areEqual; maps and the list compare by content, so an empty
                // LinkedHashMap from the Parcel path equals an empty map from the defaults.
                if (Intrinsics.areEqual((Object) this.campaignPackageId, (Object) packageModel.campaignPackageId) && Intrinsics.areEqual((Object) this.id, (Object) packageModel.id) && Intrinsics.areEqual((Object) this.displayName, (Object) packageModel.displayName) && Intrinsics.areEqual((Object) this.shortDetail, (Object) packageModel.shortDetail) && Intrinsics.areEqual((Object) this.voice, (Object) packageModel.voice) && Intrinsics.areEqual((Object) this.internet, (Object) packageModel.internet) && Intrinsics.areEqual((Object) this.sms, (Object) packageModel.sms)) {
                    // For ints, a - b is zero exactly when a equals b, even if the subtraction
                    // overflows, so these checks are plain equality tests.
                    if (this.type - packageModel.type == 0 && Intrinsics.areEqual((Object) this.name, (Object) packageModel.name) && this.price - packageModel.price == 0 && Intrinsics.areEqual((Object) this.details, (Object) packageModel.details)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String campaignPackageId = this.campaignPackageId;
        int detailsHash = 0;
        // Folds the eleven fields in constructor order with multiplier 31; null references count 0
        // and Integer.hashCode returns the int itself.
        int result = (((campaignPackageId != null ? campaignPackageId.hashCode() : 0) * 31) + (this.id != null ? this.id.hashCode() : 0)) * 31;
        Map<String, String> displayName = this.displayName;
        result = (result + (displayName != null ? displayName.hashCode() : 0)) * 31;
        Map<String, String> shortDetail = this.shortDetail;
        result = (result + (shortDetail != null ? shortDetail.hashCode() : 0)) * 31;
        ValueData voice = this.voice;
        result = (result + (voice != null ? voice.hashCode() : 0)) * 31;
        ValueData internet = this.internet;
        result = (result + (internet != null ? internet.hashCode() : 0)) * 31;
        ValueData sms = this.sms;
        result = (((result + (sms != null ? sms.hashCode() : 0)) * 31) + Integer.hashCode(this.type)) * 31;
        String name = this.name;
        result = (((result + (name != null ? name.hashCode() : 0)) * 31) + Integer.hashCode(this.price)) * 31;
        List<Map<String, String>> details = this.details;
        if (details != null) {
            detailsHash = details.hashCode();
        }
        // Worked case: with every reference null, type 2 and price 100, result stays 0 until type
        // gives (0*31+2)*31 = 62. name and price then give (62*31+100)*31 = 62682, and the null
        // details list adds 0.
        return result + detailsHash;
    }

    @Override
    public String toString() {
        return "PackageModel(campaignPackageId=" + this.campaignPackageId + ", id=" + this.id + ", displayName=" + this.displayName + ", shortDetail=" + this.shortDetail + ", voice=" + this.voice + ", internet=" + this.internet + ", sms=" + this.sms + ", type=" + this.type + ", name=" + this.name + ", price=" + this.price + ", details=" + this.details + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Layout: two strings, two string maps, three nullable ValueData written with the caller's
        // flags, type, name, price, then the map list; the Parcel constructor reads them back in
        // this same sequence.
        parcel.writeString(this.campaignPackageId);
        parcel.writeString(this.id);
        ParcelExtKt.writeStringMap(parcel, this.displayName);
        ParcelExtKt.writeStringMap(parcel, this.shortDetail);
        ParcelExtKt.writeNullableParcelable(parcel, this.voice, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.internet, flags);
        ParcelExtKt.writeNullableParcelable(parcel, this.sms, flags);
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
        parcel.writeInt(this.price);
        ParcelExtKt.writeStringMapList(parcel, this.details);
    }

    public PackageModel(Parcel parcel) {
        // Strings are kept as read and may be null; only the maps, ValueData objects and list are
        // replaced with empty defaults when the read yields null.
        String campaignPackageId = parcel.readString();
        String id = parcel.readString();
        // A non-null map read here is a HashMap, while a null read becomes an empty LinkedHashMap,
        // so the concrete map type after unparcelling depends on which case occurred.
        HashMap<String, String> displayName = ParcelExtKt.readStringMap(parcel);
        if (displayName == null) {
            displayName = new LinkedHashMap<>();
        }
        HashMap<String, String> shortDetail = ParcelExtKt.readStringMap(parcel);
        if (shortDetail == null) {
            shortDetail = new LinkedHashMap<>();
        }
        ValueData voice = ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR);
        if (voice == null) {
            voice = new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null);
        }
        ValueData internet = ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR);
        if (internet == null) {
            internet = new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null);
        }
        ValueData sms = ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR);
        if (sms == null) {
            sms = new ValueData((String) null, (String) null, 3, (DefaultConstructorMarker) null);
        }
        int type = parcel.readInt();
        String name = parcel.readString();
        int price = parcel.readInt();
        List<Map<String, String>> details = ParcelExtKt.readStringMapList(parcel);
        if (details == null) {
            details = new ArrayList<>();
        }
        this.campaignPackageId = campaignPackageId;
        this.id = id;
        this.displayName = displayName;
        this.shortDetail = shortDetail;
        this.voice = voice;
        this.internet = internet;
        this.sms = sms;
        this.type = type;
        this.name = name;
        this.price = price;
        this.details = details;
    }
}
