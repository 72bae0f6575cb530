/*
 * Holds one campaign record read from JSON, with Gson mapping each private field from its
 * serialized key, such as _id to id. No setter or constructor here assigns the fields, so only id
 * is readable from outside, while equals, hashCode and toString cover all eight fields, treating
 * the class as a value type.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignIdData extends BaseData {

    /**
     * Boxed types let an absent JSON key stay null instead of defaulting to false or 0.
     */
    @SerializedName("isDefault")
    private Boolean isDefault;

    @SerializedName("limit")
    private Integer limit;

    @SerializedName("count")
    private Integer count;

    @SerializedName("newUserOnly")
    private Boolean newUserOnly;
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;

    @SerializedName("billingCycleCount")
    private Integer billingCycleCount;

    @SerializedName("ontopForBuyPackageId")
    private String ontopForBuyPackageId;

    public final String getId() {
        return id;
    }

    /**
     * Two instances are equal when every field pair matches under Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise calls equals on the left value.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignIdData)) return false;
        CampaignIdData campaignIdData = (CampaignIdData) obj;
        if (Intrinsics.areEqual(isDefault, campaignIdData.isDefault) && Intrinsics.areEqual(limit, campaignIdData.limit) && Intrinsics.areEqual(count, campaignIdData.count) && Intrinsics.areEqual(newUserOnly, campaignIdData.newUserOnly) && Intrinsics.areEqual((Object) id, (Object) campaignIdData.id) && Intrinsics.areEqual((Object) name, (Object) campaignIdData.name) && Intrinsics.areEqual(billingCycleCount, campaignIdData.billingCycleCount) && Intrinsics.areEqual((Object) ontopForBuyPackageId, (Object) campaignIdData.ontopForBuyPackageId))
            return true;
        return false;
    }

    /**
     * Combines the eight fields in the same order as equals as a base-31 polynomial, with null
     * fields adding 0; the last field is added without a final multiply. With all fields null the
     * result is 0, which stays consistent with equals for such instances.
     */
    public int hashCode() {
        int i = 0;
        Boolean bool = this.isDefault;
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        Integer num = this.limit;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.count;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Boolean bool2 = this.newUserOnly;
        int hashCode4 = (hashCode3 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        String str = this.id;
        int hashCode5 = (hashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num3 = this.billingCycleCount;
        int hashCode7 = (hashCode6 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.ontopForBuyPackageId;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode7 + i;
    }

    public String toString() {
        return "CampaignIdData(isDefault=" + this.isDefault + ", limit=" + this.limit + ", count=" + this.count + ", newUserOnly=" + this.newUserOnly + ", id=" + this.id + ", name=" + this.name + ", billingCycleCount=" + this.billingCycleCount + ", ontopForBuyPackageId=" + this.ontopForBuyPackageId + ")";
    }

}
