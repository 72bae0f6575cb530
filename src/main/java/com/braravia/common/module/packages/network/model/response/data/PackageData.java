/*
 * Holds one package record from JSON with ten fields: id, displayName and shortDetail as
 * StringData; voice, internet and sms as ValueData; type, name, price and a details list. With no
 * getters or setters here, Gson fills the fields from the serialized keys, and they are read back
 * only through equals, hashCode and toString.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageData extends BaseData {

    @SerializedName("_id")
    private String id;

    @SerializedName("displayName")
    private StringData displayName;

    @SerializedName("shortDetail")
    private StringData shortDetail;

    /**
     * Field order here, voice before internet, differs from OntopForBuyData and fixes the order
     * used in equals, hashCode and toString.
     */
    @SerializedName("voice")
    private ValueData voice;

    @SerializedName("internet")
    private ValueData internet;

    @SerializedName("sms")
    private ValueData sms;

    @SerializedName("type")
    private Integer type;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private Integer price;

    @SerializedName("detail")
    private List<StringData> details;

    /**
     * Equality needs all ten fields to match under Intrinsics.areEqual, so two records with the
     * same id but a different price are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PackageData)) return false;
        PackageData packageData = (PackageData) obj;
        if (Intrinsics.areEqual((Object) id, (Object) packageData.id) && Intrinsics.areEqual(displayName, packageData.displayName) && Intrinsics.areEqual(shortDetail, packageData.shortDetail) && Intrinsics.areEqual(voice, packageData.voice) && Intrinsics.areEqual(internet, packageData.internet) && Intrinsics.areEqual(sms, packageData.sms) && Intrinsics.areEqual(type, packageData.type) && Intrinsics.areEqual((Object) name, (Object) packageData.name) && Intrinsics.areEqual(price, packageData.price) && Intrinsics.areEqual(details, packageData.details))
            return true;
        return false;
    }

    /**
     * Uses the same base-31 scheme as the other data classes: each non-null field hash is added
     * and the sum multiplied by 31, ending with details unmultiplied. With only type = 2 set, the
     * hash is 2*31*31*31 = 59582, because type is followed by name, price and details.
     */
    public int hashCode() {
        int i = 0;
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        StringData stringData = this.displayName;
        int hashCode2 = (hashCode + (stringData != null ? stringData.hashCode() : 0)) * 31;
        StringData stringData2 = this.shortDetail;
        int hashCode3 = (hashCode2 + (stringData2 != null ? stringData2.hashCode() : 0)) * 31;
        ValueData valueData = this.voice;
        int hashCode4 = (hashCode3 + (valueData != null ? valueData.hashCode() : 0)) * 31;
        ValueData valueData2 = this.internet;
        int hashCode5 = (hashCode4 + (valueData2 != null ? valueData2.hashCode() : 0)) * 31;
        ValueData valueData3 = this.sms;
        int hashCode6 = (hashCode5 + (valueData3 != null ? valueData3.hashCode() : 0)) * 31;
        Integer num = this.type;
        int hashCode7 = (hashCode6 + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode8 = (hashCode7 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.price;
        int hashCode9 = (hashCode8 + (num2 != null ? num2.hashCode() : 0)) * 31;
        List<StringData> list = this.details;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode9 + i;
    }

    public String toString() {
        return "PackageData(id=" + this.id + ", displayName=" + this.displayName + ", shortDetail=" + this.shortDetail + ", voice=" + this.voice + ", internet=" + this.internet + ", sms=" + this.sms + ", type=" + this.type + ", name=" + this.name + ", price=" + this.price + ", details=" + this.details + ")";
    }

}
