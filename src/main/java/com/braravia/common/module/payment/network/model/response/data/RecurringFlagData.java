/*
 * Response payload read by Gson, made of developerMessage, moreInfo and a nested resultData
 * object. Neither this class nor ResultData declares a getter, so no code here reads these values
 * back.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

public final class RecurringFlagData extends BaseData {
    @SerializedName("developerMessage")
    private String developerMessage;
    @SerializedName("moreInfo")
    private String moreInfo;
    /**
     * Null when resultData is absent from the JSON.
     */
    @SerializedName("resultData")
    private ResultData resultData;

    /**
     * Uses the same JSON keys and Java field names as OneTimeRlpSuccessData.PaymentData but is a
     * separate type with no getters, so values cannot be shared between the two without copying.
     */
    public static final class ResultData {
        @SerializedName("channelRefId")
        private String channelRefId;
        @SerializedName("currency")
        private String currency;
        @SerializedName("customer_fee")
        private String customerFee;
        @SerializedName("merchant_fee")
        private String merchantFee;
        @SerializedName("merchant_name")
        private String merchantName;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("payFor")
        private String payFor;
        @SerializedName("payment_method")
        private String paymentMethod;
        @SerializedName("private_id")
        private String private_id;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("purchase_amount")
        private String purchaseAmount;
        @SerializedName("result_code")
        private String resultCode;
        @SerializedName("result_message")
        private String resultMessage;
        @SerializedName("service_name")
        private String serviceName;
        @SerializedName("transaction_date")
        private String transactionDate;
        @SerializedName("transaction_id")
        private String transactionId;
    }
}
