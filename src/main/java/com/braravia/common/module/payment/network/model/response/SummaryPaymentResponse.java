/*
 * Pairs a package response with a credit card list response as a single NextworkResult. Both are
 * final, set once by the constructor and read through getters. Neither is checked for null, so a
 * getter returns null when the caller passed null.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.nextwork.engine.model.NextworkResult;

public final class SummaryPaymentResponse extends NextworkResult {

    private final PackageResponseV2 packageResponse;

    private final CreditCardListResponse creditCardResponse;

    public SummaryPaymentResponse(PackageResponseV2 packageResponse, CreditCardListResponse creditCardResponse) {
        this.packageResponse = packageResponse;
        this.creditCardResponse = creditCardResponse;
    }

    public final CreditCardListResponse getCreditCardResponse() {
        return this.creditCardResponse;
    }

    public final PackageResponseV2 getPackageResponse() {
        return this.packageResponse;
    }
}
