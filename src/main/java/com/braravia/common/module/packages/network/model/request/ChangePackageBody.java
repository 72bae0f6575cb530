/*
 * Request body holding one package id, which Gson writes under the JSON key campaignPackageId.
 */
package com.braravia.common.module.packages.network.model.request;

import com.google.gson.annotations.SerializedName;

public final class ChangePackageBody {

    @SerializedName("campaignPackageId")
    private String packageId;

    public ChangePackageBody(String packageId) {
        this.packageId = packageId;
    }

}
