/*
 * Maps each CreditCardResourceRequest to the LiveData from PaymentRepository's fetchCreditCard
 * without altering it. The shared INSTANCE backs CreditCardViewModel's creditCardStream, whose
 * requests come from fetchCreditCard there.
 */
package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.CreditCard;

import app.payment.repository.PaymentRepository;
import app.settings.CreditCardResourceRequest;

final class CreditCardFetcher<I, O> implements Function<CreditCardResourceRequest, LiveData<AppResource<CreditCard>>> {
    public static final CreditCardFetcher INSTANCE = new CreditCardFetcher<>();

    CreditCardFetcher() {
    }

    @Override
    public final LiveData<AppResource<CreditCard>> apply(CreditCardResourceRequest it) {
        return PaymentRepository.Companion.getInstance().fetchCreditCard(it);
    }
}
