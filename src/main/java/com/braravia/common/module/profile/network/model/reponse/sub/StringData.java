/*
 * A Gson-mapped, Parcelable text record holding English and Thai strings, their sub-texts, a value
 * and a list of icon names. Gson fills the annotated fields by JSON key. writeToParcel and the
 * Parcel constructor move the same six fields in the same fixed order, so an instance can be
 * passed between Android components.
 */
package com.braravia.common.module.profile.network.model.reponse.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringData implements KParcelable {

    @SerializedName("en")
    private String en;

    @SerializedName("icons")
    private List<String> icons;

    @SerializedName("sub_en")
    private String sub_en;

    @SerializedName("sub_th")
    private String sub_th;

    @SerializedName("th")
    private String th;

    @SerializedName("value")
    private String value;
    public static final Companion Companion = new Companion(null);
    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel defers to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<StringData> CREATOR = new Parcelable.Creator<StringData>() {
        @Override // android.os.Parcelable.Creator
        public StringData createFromParcel(Parcel parcel) {
            return new StringData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public StringData[] newArray(int size) {
            return new StringData[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public StringData() {
        // Mask 63 sets all six bits, so every text becomes an empty string and icons an empty
        // list. Gson uses a no-arg constructor when one exists, so JSON keys that are missing keep
        // these defaults.
        this(null, null, null, null, null, null, 63, null);
    }

    public StringData(String en, String th, String sub_th, String sub_en, String value, List<String> icons) {
        this.en = en;
        this.th = th;
        this.sub_th = sub_th;
        this.sub_en = sub_en;
        this.value = value;
        this.icons = icons;
    }

    // Each set bit of mask replaces the matching argument with its default
    public StringData(String en, String th, String sub_th, String sub_en, String value, List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : en, (mask & 2) != 0 ? "" : th, (mask & 4) != 0 ? "" : sub_th, (mask & 8) != 0 ? "" : sub_en, (mask & 16) != 0 ? "" : value, (mask & 32) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final String getEn() {
        return this.en;
    }

    public final List<String> getIcons() {
        return this.icons;
    }

    public final String getSubEn() {
        return this.sub_en;
    }

    public final String getSubTh() {
        return this.sub_th;
    }

    public final String getTh() {
        return this.th;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public int describeContents() {
        return KParcelable.ParcelableDefaults.describeContents(this);
    }

    public StringData(Parcel parcel) {
        // Reads in the order en, th, sub_th, sub_en, value, icons, which is the constructor's
        // argument order rather than the field declaration order. It must stay in step with
        // writeToParcel.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ParcelExtKt.readStringList(parcel));
    }

    @Override // com.braravia.library.extension.KParcelable, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.en);
        parcel.writeString(this.th);
        parcel.writeString(this.sub_th);
        parcel.writeString(this.sub_en);
        parcel.writeString(this.value);
        // Written last so the list follows the five strings, matching the list read being the
        // final read.
        parcel.writeStringList(this.icons);
    }
}
