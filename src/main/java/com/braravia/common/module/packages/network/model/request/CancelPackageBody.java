/*
 * Request body holding one package id, which Gson writes under the JSON key mobilePackageId.
 */
package com.braravia.common.module.packages.network.model.request;

import com.google.gson.annotations.SerializedName;

public final class CancelPackageBody {

    @SerializedName("mobilePackageId")
    private String packageId;

    public CancelPackageBody(String packageId) {
        this.packageId = packageId;
    }

}
