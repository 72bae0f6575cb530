/*
 * Wraps one CampaignPackageData under the JSON key "nextCampaignPackage", with equals, hashCode
 * and toString that work over that single field.
 */
package com.braravia.common.module.packages.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import kotlin.jvm.internal.Intrinsics;

public final class PackageRecurringData extends BaseData {

    /**
     * Nothing in this class assigns it, so the no-arg constructor leaves it null.
     */
    @SerializedName("nextCampaignPackage")
    private CampaignPackageData nextCampaignPackage;

    public final CampaignPackageData getNextCampaignPackage() {
        return this.nextCampaignPackage;
    }

    public PackageRecurringData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PackageRecurringData) {
                if (!Intrinsics.areEqual(this.nextCampaignPackage, ((PackageRecurringData) o).nextCampaignPackage)) {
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
        CampaignPackageData campaignPackageData = this.nextCampaignPackage;
        // A null field hashes to 0, and two instances that both hold null are equal, so hashCode
        // agrees with equals.
        if (campaignPackageData != null) {
            return campaignPackageData.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PackageRecurringData(nextCampaignPackage=" + this.nextCampaignPackage + ")";
    }
}
