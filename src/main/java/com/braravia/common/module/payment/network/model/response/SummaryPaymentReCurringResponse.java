/*
 * Bundles three already-parsed responses into one NextworkResult so they can be passed on
 * together: a package response, a package recurring response and a credit card list. All three are
 * final and set once by the constructor. packageResponse has no getter, so outside code can read
 * only the other two.
 */
package com.braravia.common.module.payment.network.model.response;

import com.braravia.common.module.packages.network.model.response.PackageRecurringResponse;
import com.braravia.common.module.packages.network.model.response.PackageResponseV2;
import com.braravia.nextwork.engine.model.NextworkResult;

public final class SummaryPaymentReCurringResponse extends NextworkResult {

    private final PackageResponseV2 packageResponse;

    private final PackageRecurringResponse packageRecurringResponse;

    private final CreditCardListResponse creditCardResponse;

    /**
     * No argument is checked, so a getter returns null whenever null was passed here.
     */
    public SummaryPaymentReCurringResponse(PackageResponseV2 packageResponse, PackageRecurringResponse packageRecurringResponse, CreditCardListResponse creditCardResponse) {
        this.packageResponse = packageResponse;
        this.packageRecurringResponse = packageRecurringResponse;
        this.creditCardResponse = creditCardResponse;
    }

    public final CreditCardListResponse getCreditCardResponse() {
        return this.creditCardResponse;
    }

    public final PackageRecurringResponse getPackageRecurringResponse() {
        return this.packageRecurringResponse;
    }
}
