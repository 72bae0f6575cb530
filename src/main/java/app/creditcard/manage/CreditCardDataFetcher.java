/*
 * Maps each DeleteCreditCardTrigger to the LiveData from PaymentRepository's deleteCreditCard, so
 * a trigger starts a card deletion. The shared INSTANCE drives CreditCardViewModel's
 * creditCardDataStream, which requestCreditCardData feeds with a card id, and results arrive as an
 * AppResource of CreditCardData.
 */
package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;

import app.module.payment.trigger.DeleteCreditCardTrigger;
import app.payment.repository.PaymentRepository;

final class CreditCardDataFetcher<I, O> implements Function<DeleteCreditCardTrigger, LiveData<AppResource<CreditCardData>>> {
    public static final CreditCardDataFetcher INSTANCE = new CreditCardDataFetcher<>();

    CreditCardDataFetcher() {
    }

    @Override
    public final LiveData<AppResource<CreditCardData>> apply(DeleteCreditCardTrigger it) {
        return PaymentRepository.Companion.getInstance().deleteCreditCard(it);
    }
}
