/*
 * Gson fills method, params, transactionId and url from same-named JSON keys; no getters are
 * declared, so none of the four is read here.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import java.util.List;

public final class RegisterRecurringRLPData extends BaseData {
    @SerializedName("method")
    private String method;
    @SerializedName("params")
    private List<Params> params;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("url")
    private String url;
}
