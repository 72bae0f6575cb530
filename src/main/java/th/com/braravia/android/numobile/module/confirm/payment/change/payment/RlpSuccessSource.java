/*
 * Adapts the repository's RLP payment success call into a function from a success trigger to
 * LiveData. PaymentViewModel chains it behind its RLP success holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import kotlin.jvm.internal.Intrinsics;

final class RlpSuccessSource<I, O> implements Function<OneTimeRlpPaymentSuccessTrigger, LiveData<AppResource<OneTimeRlpSuccessData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final RlpSuccessSource INSTANCE = new RlpSuccessSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before reporting the
     * success.
     */
    @Override
    public final LiveData<AppResource<OneTimeRlpSuccessData>> apply(OneTimeRlpPaymentSuccessTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchOneTimeRlpPaymentSuccess(it);
    }
}
