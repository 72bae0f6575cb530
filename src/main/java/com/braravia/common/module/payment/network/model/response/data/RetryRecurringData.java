/*
 * Carries method, url and a list of name-value Params. Gson reads all three from same-named JSON
 * keys, and each has a getter.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import java.util.List;

public final class RetryRecurringData extends BaseData {
    @SerializedName("method")
    private String method;
    @SerializedName("params")
    private List<Params> params;
    @SerializedName("url")
    private String url;

    /**
     * Returns null when the JSON omits the method key; the same holds for params and url below.
     */
    public final String getMethod() {
        return this.method;
    }

    public final List<Params> getParams() {
        return this.params;
    }

    public final String getUrl() {
        return this.url;
    }
}
