/*
 * Pairs a credit card model with a payment history and reports that a fetch is needed when either
 * part does.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.payment.model.PaymentHistory;
import com.braravia.nextwork.engine.model.NextworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreditCardAndPaymentHistory extends NextworkModel {

    private CreditCard creditCard;
    private PaymentHistory paymentHistory;

    // Overrided methods ===========================================================================

    @Override
    public boolean shouldFetch() {
        // Both parts must be non-null here, which the masked and no-argument constructors ensure.
        // CreditCard.shouldFetch always returns false, so the result comes from
        // paymentHistory.shouldFetch, which the short-circuit reaches once the card answers false.
        return this.creditCard.shouldFetch() || this.paymentHistory.shouldFetch();
    }

    // Lifecycle ===================================================================================

    public CreditCardAndPaymentHistory() {
        this(null, null, 3, null);
    }

    public CreditCardAndPaymentHistory(CreditCard creditCard, PaymentHistory paymentHistory) {
        super("no_id");
        this.creditCard = creditCard;
        this.paymentHistory = paymentHistory;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public CreditCardAndPaymentHistory(CreditCard creditCard, PaymentHistory paymentHistory, int mask, DefaultConstructorMarker marker) {
        // Mask 3 replaces both arguments with default instances, so the no-argument constructor
        // never leaves a part null.
        this((mask & 1) != 0 ? new CreditCard(null, null, 3, null) : creditCard,
                (mask & 2) != 0 ? new PaymentHistory(null, 1, null) : paymentHistory);
    }

}
