package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.module.payment.network.model.response.CreditCardListResponse;
import com.braravia.common.module.payment.network.model.response.PaymentHistoryResponse;

/**
 * Tab Credit Card And Payment History Response
 */
public final class TabCreditCardAndPaymentHistoryResponse {

    /**
     * Pairs the card list with the payment history. Both are set only in this constructor.
     */
    private CreditCardListResponse creditCardResponse;
    private PaymentHistoryResponse historyResponse;

    /**
     * Tab Credit Card And Payment History Response
     *
     * @param creditCardResponse    the [CreditCardListResponse]
     * @param historyResponse       the [PaymentHistoryResponse]
     */
    public TabCreditCardAndPaymentHistoryResponse(final CreditCardListResponse creditCardResponse,
                                                  final PaymentHistoryResponse historyResponse) {
        // Both references are stored as given, without null checks, so either getter may return
        // null.
        this.creditCardResponse = creditCardResponse;
        this.historyResponse = historyResponse;
    }

    public CreditCardListResponse getCreditCardResponse() {
        return creditCardResponse;
    }

    public PaymentHistoryResponse getHistoryResponse() {
        return historyResponse;
    }
}
