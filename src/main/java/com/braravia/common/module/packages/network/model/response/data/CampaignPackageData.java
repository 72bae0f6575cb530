/*
 * Models one campaign package entry from JSON: its id, a nested CampaignIdData, a main
 * PackageIdData, a list of PackageIdData under ontopPackageIds, a priority string and a list of
 * StringData details. Getters expose every field. Because equals and hashCode delegate to the
 * nested objects' own implementations, two entries compare equal only when their nested campaign,
 * packages and lists do.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignPackageData extends BaseData {

    @SerializedName("_id")
    private String id;
    @SerializedName("campaignId")
    private CampaignIdData campaignId;

    @SerializedName("mainPackageId")
    private PackageIdData mainPackageId;

    /**
     * The JSON key ontopPackageIds maps to the field ontopPackagesId, so renaming the field keeps
     * parsing intact, but changing the key would leave the field null.
     */
    @SerializedName("ontopPackageIds")
    private List<PackageIdData> ontopPackagesId;

    /**
     * priority is held as a String, so any numeric comparison has to parse it first.
     */
    @SerializedName("priority")
    private String priority;

    @SerializedName("details")
    private List<StringData> details;

    public final CampaignIdData getCampaignId() {
        return campaignId;
    }

    public final List<StringData> getDetails() {
        return details;
    }

    public final String getId() {
        return id;
    }

    public final PackageIdData getMainPackageId() {
        return mainPackageId;
    }

    public final List<PackageIdData> getOntopPackagesId() {
        return ontopPackagesId;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignPackageData)) return false;
        CampaignPackageData campaignPackageData = (CampaignPackageData) obj;
        // List fields compare with List.equals, which needs the same elements in the same order.
        if (Intrinsics.areEqual((Object) id, (Object) campaignPackageData.id) && Intrinsics.areEqual(campaignId, campaignPackageData.campaignId) && Intrinsics.areEqual(mainPackageId, campaignPackageData.mainPackageId) && Intrinsics.areEqual(ontopPackagesId, campaignPackageData.ontopPackagesId) && Intrinsics.areEqual((Object) priority, (Object) campaignPackageData.priority) && Intrinsics.areEqual(details, campaignPackageData.details))
            return true;
        return false;

    }

    public final String getPriority() {
        return priority;
    }

    /**
     * Hashes the six fields in the same order as equals, using multiplier 31 and 0 for nulls.
     * Lists contribute their List.hashCode, so an empty details list adds 1 where a null one adds
     * 0.
     */
    public int hashCode() {
        int i = 0;
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        CampaignIdData campaignIdData = this.campaignId;
        int hashCode2 = (hashCode + (campaignIdData != null ? campaignIdData.hashCode() : 0)) * 31;
        PackageIdData packageIdData = this.mainPackageId;
        int hashCode3 = (hashCode2 + (packageIdData != null ? packageIdData.hashCode() : 0)) * 31;
        List<PackageIdData> list = this.ontopPackagesId;
        int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        String str2 = this.priority;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<StringData> list2 = this.details;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode5 + i;
    }

    public String toString() {
        return "CampaignPackageData(id=" + this.id + ", campaignId=" + this.campaignId + ", mainPackageId=" + this.mainPackageId + ", ontopPackagesId=" + this.ontopPackagesId + ", priority=" + this.priority + ", details=" + this.details + ")";
    }

}
