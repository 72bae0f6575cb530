/*
 * Maps each OneTimeRlpPaymentTrigger to the LiveData from PaymentRepository's
 * fetchOneTimeRlpPayment and returns it as is. The shared INSTANCE backs CreditCardViewModel's
 * paymentStream, where submitPayment builds the trigger around the view model's reused payment
 * body.
 */
package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;

import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import app.payment.repository.PaymentRepository;

final class PaymentFetcher<I, O> implements Function<OneTimeRlpPaymentTrigger, LiveData<AppResource<OneTimeRlpPaymentData>>> {
    public static final PaymentFetcher INSTANCE = new PaymentFetcher<>();

    PaymentFetcher() {
    }

    @Override
    public final LiveData<AppResource<OneTimeRlpPaymentData>> apply(OneTimeRlpPaymentTrigger it) {
        return PaymentRepository.Companion.getInstance().fetchOneTimeRlpPayment(it);
    }
}
