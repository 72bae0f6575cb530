/*
 * Gson fills url, transactionDate and transactionId from same-named JSON keys, but only url has a
 * getter, so the other two stay unread.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

public final class OneTimeRlpPaymentData extends BaseData {
    @SerializedName("transactionDate")
    private String transactionDate;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return this.url;
    }
}
