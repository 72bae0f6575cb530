/*
 * Holds on/off flags that Gson reads from hyphenated method-name keys. The flags are primitive
 * booleans, so any absent key reads as false. A nested object carries six per-bank flags and no
 * getters. Its no-arg constructor forces all six to false through the mask constructor. The outer
 * class exposes neither weCard nor the nested object.
 */
package com.braravia.common.module.payment.network.model.response.data;

import com.google.gson.annotations.SerializedName;
import com.braravia.common.base.repository.base.network.BaseData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentMethodData extends BaseData {
    @SerializedName("credit-card")
    private boolean creditCard;
    @SerializedName("debit-card")
    private boolean debitCard;
    /**
     * Stays null, not a default object, when the JSON has no internet-mobile-banking key.
     */
    @SerializedName("internet-mobile-banking")
    private InternetMobileBankingData internetMobileBankingData;
    @SerializedName("rabbit-line-pay")
    private boolean rabbitLinePay;
    @SerializedName("we-card")
    private boolean weCard;

    public final boolean getCreditCard() {
        return this.creditCard;
    }

    public final boolean getDebitCard() {
        return this.debitCard;
    }

    public final boolean getRabbitLinePay() {
        return this.rabbitLinePay;
    }

    public static final class InternetMobileBankingData {
        @SerializedName("nbank")
        private boolean nbank;
        @SerializedName("ktb")
        private boolean ktb;
        @SerializedName("bay")
        private boolean bay;
        @SerializedName("scb")
        private boolean scb;
        @SerializedName("uob")
        private boolean uob;
        @SerializedName("kbank")
        private boolean kbank;

        public InternetMobileBankingData() {
            // Mask 63 is 1+2+4+8+16+32, so all six bits are set and every flag becomes false
            // whatever arguments are passed.
            this(false, false, false, false, false, false, 63, null);
        }

        public InternetMobileBankingData(boolean nbank, boolean ktb, boolean bay, boolean scb, boolean uob, boolean kbank) {
            this.nbank = nbank;
            this.ktb = ktb;
            this.bay = bay;
            this.scb = scb;
            this.uob = uob;
            this.kbank = kbank;
        }

        // Each set bit in the mask replaces the matching argument with false.
        public InternetMobileBankingData(boolean nbank, boolean ktb, boolean bay, boolean scb, boolean uob, boolean kbank, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 (1+4) forces nbank and bay to false and keeps ktb, scb, uob and
            // kbank as passed.
            this((mask & 1) != 0 ? false : nbank, (mask & 2) != 0 ? false : ktb, (mask & 4) != 0 ? false : bay, (mask & 8) != 0 ? false : scb, (mask & 16) != 0 ? false : uob, (mask & 32) != 0 ? false : kbank);
        }
    }
}
