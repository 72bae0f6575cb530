/*
 * Sends a one-time RLP payment trigger to PaymentRepository's fetchOneTimeRlpPayment and hands
 * back the resulting LiveData. The view model's RLP payment stream switch-maps through this
 * stateless INSTANCE.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;

final class RlpPaymentTransformer<I, O> implements Function<OneTimeRlpPaymentTrigger, LiveData<AppResource<OneTimeRlpPaymentData>>> {
    public static final RlpPaymentTransformer INSTANCE = new RlpPaymentTransformer<>();

    @Override
    public final LiveData<AppResource<OneTimeRlpPaymentData>> apply(OneTimeRlpPaymentTrigger it) {
        // No repository reference is kept; each apply asks the companion for the instance.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchOneTimeRlpPayment(it);
    }

}
