/*
 * Holds thirteen fields of one package record deserialized by Gson: an id, three StringData texts
 * (displayName, advertise, shortDetail), three ValueData fields (internet, voice, sms), name,
 * statusId, type, matCode, price and a details list. The class has no getters, so outside code
 * reaches the data only through equals, hashCode and toString, which together treat it as a value
 * over all thirteen fields.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OntopForBuyData extends BaseData {

    @SerializedName("_id")
    private String id;

    @SerializedName("displayName")
    private StringData displayName;

    @SerializedName("advertise")
    private StringData advertise;

    @SerializedName("shortDetail")
    private StringData shortDetail;

    @SerializedName("internet")
    private ValueData internet;

    @SerializedName("voice")
    private ValueData voice;

    @SerializedName("sms")
    private ValueData sms;

    @SerializedName("name")
    private String name;

    @SerializedName("statusId")
    private Integer statusId;

    @SerializedName("type")
    private Integer type;

    @SerializedName("matCode")
    private String matCode;

    /**
     * price is a boxed Integer, so a missing JSON price stays null and any arithmetic on it must
     * check for null first.
     */
    @SerializedName("price")
    private Integer price;

    /**
     * The JSON key is the singular detail while the field is details; PackageData uses the same
     * mapping.
     */
    @SerializedName("detail")
    private List<StringData> details;

    /**
     * Checks the thirteen fields in declaration order and stops at the first mismatch. Each check
     * uses Intrinsics.areEqual, so null equals null, but null never equals a present value.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OntopForBuyData)) return false;
        OntopForBuyData ontopForBuyData = (OntopForBuyData) obj;
        if (Intrinsics.areEqual((Object) id, (Object) ontopForBuyData.id) && Intrinsics.areEqual(displayName, ontopForBuyData.displayName) && Intrinsics.areEqual(advertise, ontopForBuyData.advertise) && Intrinsics.areEqual(shortDetail, ontopForBuyData.shortDetail) && Intrinsics.areEqual(internet, ontopForBuyData.internet) && Intrinsics.areEqual(voice, ontopForBuyData.voice) && Intrinsics.areEqual(sms, ontopForBuyData.sms) && Intrinsics.areEqual((Object) name, (Object) ontopForBuyData.name) && Intrinsics.areEqual(statusId, ontopForBuyData.statusId) && Intrinsics.areEqual(type, ontopForBuyData.type) && Intrinsics.areEqual((Object) matCode, (Object) ontopForBuyData.matCode) && Intrinsics.areEqual(price, ontopForBuyData.price) && Intrinsics.areEqual(details, ontopForBuyData.details))
            return true;
        return false;
    }

    /**
     * Builds h = ((id*31 + displayName)*31 + ...)*31 + details, with null parts counted as 0. For
     * example, if only price were 5 and details were null, the result is 5*31 = 155, since price
     * is multiplied once more before details is added.
     */
    public int hashCode() {
        int i = 0;
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        StringData stringData = this.displayName;
        int hashCode2 = (hashCode + (stringData != null ? stringData.hashCode() : 0)) * 31;
        StringData stringData2 = this.advertise;
        int hashCode3 = (hashCode2 + (stringData2 != null ? stringData2.hashCode() : 0)) * 31;
        StringData stringData3 = this.shortDetail;
        int hashCode4 = (hashCode3 + (stringData3 != null ? stringData3.hashCode() : 0)) * 31;
        ValueData valueData = this.internet;
        int hashCode5 = (hashCode4 + (valueData != null ? valueData.hashCode() : 0)) * 31;
        ValueData valueData2 = this.voice;
        int hashCode6 = (hashCode5 + (valueData2 != null ? valueData2.hashCode() : 0)) * 31;
        ValueData valueData3 = this.sms;
        int hashCode7 = (hashCode6 + (valueData3 != null ? valueData3.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode8 = (hashCode7 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.statusId;
        int hashCode9 = (hashCode8 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.type;
        int hashCode10 = (hashCode9 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str3 = this.matCode;
        int hashCode11 = (hashCode10 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num3 = this.price;
        int hashCode12 = (hashCode11 + (num3 != null ? num3.hashCode() : 0)) * 31;
        List<StringData> list = this.details;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode12 + i;
    }

    /**
     * Lists every field, rendering nested objects through their own toString, so the output grows
     * with long details lists.
     */
    public String toString() {
        return "OntopForBuyData(id=" + this.id + ", displayName=" + this.displayName + ", advertise=" + this.advertise + ", shortDetail=" + this.shortDetail + ", internet=" + this.internet + ", voice=" + this.voice + ", sms=" + this.sms + ", name=" + this.name + ", statusId=" + this.statusId + ", type=" + this.type + ", matCode=" + this.matCode + ", price=" + this.price + ", details=" + this.details + ")";
    }

}
