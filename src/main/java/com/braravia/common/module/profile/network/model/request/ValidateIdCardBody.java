/*
 * A Gson request body holding one ID card string, sent under the idCard key.
 */
package com.braravia.common.module.profile.network.model.request;

import com.google.gson.annotations.SerializedName;

public final class ValidateIdCardBody {

    @SerializedName("idCard")
    private String idCard;

    public ValidateIdCardBody(String idCard) {
        this.idCard = idCard;
    }
}
