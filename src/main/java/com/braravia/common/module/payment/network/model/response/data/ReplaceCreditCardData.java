/*
 * Matches OnTopPaymentData field for field, a url and a Params list with getters, but is a
 * separate type bound to ReplaceCreditCardResponse.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import java.util.List;

public final class ReplaceCreditCardData extends BaseData {
    @SerializedName("params")
    private List<Params> params;
    @SerializedName("url")
    private String url;

    public final List<Params> getParams() {
        return this.params;
    }

    public final String getUrl() {
        return this.url;
    }
}
