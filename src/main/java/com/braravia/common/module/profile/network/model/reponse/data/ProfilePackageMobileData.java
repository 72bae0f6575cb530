/*
 * Gson-annotated entry of the list that ProfilePackageResponse carries. It holds an id, a campaign
 * id, a status and a nested package detail, and each getter returns its value as parsed.
 */
package com.braravia.common.module.profile.network.model.reponse.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;
import com.braravia.common.module.packages.network.model.response.data.PackageIdData;

/**
 * Profile Package Data Response
 */
public final class ProfilePackageMobileData extends BaseData {

    @SerializedName("id")
    private String id;
    /**
     * Here the JSON key "packageId" holds an object, which is parsed into PackageIdData rather
     * than read as the plain string that ProfilePackageData uses.
     */
    @SerializedName("packageId")
    private PackageIdData packageDetail;
    @SerializedName("campaignId")
    private String campaignId;
    @SerializedName("statusId")
    private Integer statusId;



    public ProfilePackageMobileData() {
        super();
    }



    public String getCampaignId() {
        return campaignId;
    }

    public String getId() {
        return id;
    }

    public PackageIdData getPackageDetail() {
        return packageDetail;
    }

    public Integer getStatusId() {
        return statusId;
    }

}
