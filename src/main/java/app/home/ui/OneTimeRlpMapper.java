/*
 * Stateless switchMap function that turns a one-time RLP payment-success trigger into the LiveData
 * from PaymentRepository.fetchOneTimeRlpPaymentSuccess; INSTANCE is the shared instance passed to
 * LiveDataHolder.switchMap.
 */
package app.home.ui;

import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;

final class OneTimeRlpMapper<I, O> implements androidx.arch.core.util.Function<OneTimeRlpPaymentSuccessTrigger, LiveData<AppResource<OneTimeRlpSuccessData>>> {

    public static final OneTimeRlpMapper INSTANCE = new OneTimeRlpMapper<>();

    /**
     * Applies this function to the given argument.
     *
     * @param it the function argument
     * @return the function result
     */
    @Override
    public final LiveData<AppResource<OneTimeRlpSuccessData>> apply(OneTimeRlpPaymentSuccessTrigger it) {
        // The repository singleton is fetched on each trigger.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchOneTimeRlpPaymentSuccess(it);
    }
}
