/*
 * Maps each SetDefaultCardTrigger to the LiveData that PaymentRepository's setDefaultCard returns
 * and passes it on unchanged. Its one shared INSTANCE is the switchMap function behind
 * CreditCardViewModel's addCardStream, which setDefaultCard feeds.
 */
package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.CreditCard;

import app.module.payment.trigger.SetDefaultCardTrigger;
import app.payment.repository.PaymentRepository;

final class AddCardFetcher<I, O> implements Function<SetDefaultCardTrigger, LiveData<AppResource<CreditCard>>> {
    public static final AddCardFetcher INSTANCE = new AddCardFetcher<>();

    AddCardFetcher() {
    }

    @Override
    public final LiveData<AppResource<CreditCard>> apply(SetDefaultCardTrigger it) {
        return PaymentRepository.Companion.getInstance().setDefaultCard(it);
    }
}
