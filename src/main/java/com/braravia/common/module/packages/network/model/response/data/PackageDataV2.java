/*
 * Holds the V2 package payload: a list of PackageIdData under ontopForBuyPackages and a list of
 * CampaignPackageData under campaignPackages, both read by Gson and exposed through getters.
 * Unlike the other data classes, it extends NextworkModel rather than BaseData.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDataV2 extends NextworkModel {

    @SerializedName("ontopForBuyPackages")
    private List<PackageIdData> ontopForBuyPackages;

    @SerializedName("campaignPackages")
    private List<CampaignPackageData> campaignPackages;

    /**
     * The class is final and this constructor is protected, so only code in this package or
     * reflection-based tools such as Gson create instances.
     */
    protected PackageDataV2() {
        super(null);
    }

    public final List<CampaignPackageData> getCampaignPackages() {
        return this.campaignPackages;
    }

    public final List<PackageIdData> getOntopForBuyPackages() {
        return this.ontopForBuyPackages;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PackageDataV2)) return false;
        PackageDataV2 packageDataV2 = (PackageDataV2) obj;
        if (Intrinsics.areEqual(ontopForBuyPackages, packageDataV2.ontopForBuyPackages) && Intrinsics.areEqual(campaignPackages, packageDataV2.campaignPackages))
            return true;
        return false;

    }

    /**
     * Both lists null gives 0; an empty ontopForBuyPackages with null campaignPackages gives 1*31
     * = 31, because an empty List hashes to 1.
     */
    public int hashCode() {
        int i = 0;
        List<PackageIdData> list = this.ontopForBuyPackages;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<CampaignPackageData> list2 = this.campaignPackages;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean shouldFetch() {
        return false;
    }

    public String toString() {
        return "PackageDataV2(ontopForBuyPackages=" + this.ontopForBuyPackages + ", campaignPackages=" + this.campaignPackages + ")";
    }

}
