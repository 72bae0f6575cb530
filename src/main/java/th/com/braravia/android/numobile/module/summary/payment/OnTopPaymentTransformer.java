/*
 * Turns an on-top payment trigger into the LiveData from PaymentRepository's
 * fetchOnTopPaymentDetails. Having no state, the single INSTANCE is reused as the switchMap
 * function behind the view model's on-top payment stream.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OnTopPaymentTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData;

final class OnTopPaymentTransformer<I, O> implements Function<OnTopPaymentTrigger, LiveData<AppResource<OnTopPaymentData>>> {
    public static final OnTopPaymentTransformer INSTANCE = new OnTopPaymentTransformer<>();

    @Override
    public final LiveData<AppResource<OnTopPaymentData>> apply(OnTopPaymentTrigger it) {
        // Looked up per call rather than cached in a field.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchOnTopPaymentDetails(it);
    }

}
