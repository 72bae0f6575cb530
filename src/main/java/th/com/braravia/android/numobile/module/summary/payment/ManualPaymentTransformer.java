/*
 * Maps a one-time manual payment trigger to the LiveData that PaymentRepository's
 * fetchOneTimeManualPayment returns; SummaryPaymentViewModel uses the shared INSTANCE as the
 * switchMap function of its manual payment stream.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeManualPaymentTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData;

final class ManualPaymentTransformer<I, O> implements Function<OneTimeManualPaymentTrigger, LiveData<AppResource<OneTimeManualPaymentData>>> {
    public static final ManualPaymentTransformer INSTANCE = new ManualPaymentTransformer<>();

    @Override
    public final LiveData<AppResource<OneTimeManualPaymentData>> apply(OneTimeManualPaymentTrigger it) {
        // The repository is fetched on each call, so nothing is held between triggers.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchOneTimeManualPayment(it);
    }


}
