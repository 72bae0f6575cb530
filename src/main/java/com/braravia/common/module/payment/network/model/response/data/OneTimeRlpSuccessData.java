/*
 * Result payload read by Gson, with cardAmount and message at the top level and a nested
 * PaymentData object. Most PaymentData keys are snake_case; channelRefId and payFor are not. Only
 * paymentData is exposed, and within it only channelRefId, purchaseAmount and transactionId have
 * getters. Every value, amounts included, is a string, so any arithmetic needs parsing first.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

public final class OneTimeRlpSuccessData extends BaseData {
    @SerializedName("cardAmount")
    private String cardAmount;
    @SerializedName("message")
    private String message;
    @SerializedName("paymentData")
    private PaymentData paymentData;

    /**
     * Null when the JSON lacks a paymentData key, so check it before calling the nested getters.
     */
    public final PaymentData getPaymentData() {
        return this.paymentData;
    }

    public static final class PaymentData {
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
        /**
         * Unlike its camelCase neighbours, the Java name keeps the underscore; the annotation
         * alone ties it to the private_id key.
         */
        @SerializedName("private_id")
        private String private_id;
        @SerializedName("product_name")
        private String productName;
        /**
         * The amount stays as text in whatever form the JSON gives; nothing here parses or
         * validates it.
         */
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

        public final String getChannelRefId() {
            return this.channelRefId;
        }

        public final String getPurchaseAmount() {
            return this.purchaseAmount;
        }

        public final String getTransactionId() {
            return this.transactionId;
        }
    }
}
