/*
 * Maps an RLP payment success trigger to the LiveData from PaymentRepository's
 * fetchOneTimeRlpPaymentSuccess. SummaryPaymentViewModel feeds it through its RLP success stream,
 * which handleRlpSuccess triggers only when the transaction id differs from the last one stored.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;

final class RlpSuccessTransformer<I, O> implements Function<OneTimeRlpPaymentSuccessTrigger, LiveData<AppResource<OneTimeRlpSuccessData>>> {
    public static final RlpSuccessTransformer INSTANCE = new RlpSuccessTransformer<>();

    @Override
    public final LiveData<AppResource<OneTimeRlpSuccessData>> apply(OneTimeRlpPaymentSuccessTrigger it) {
        // The repository is looked up per call.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchOneTimeRlpPaymentSuccess(it);
    }

}
