/*
 * Adapts the repository's one-time RLP payment call into a function from a trigger to LiveData.
 * PaymentViewModel chains it behind its RLP payment holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpPaymentData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeRlpPaymentTrigger;
import kotlin.jvm.internal.Intrinsics;

final class RlpPaymentSource<I, O> implements Function<OneTimeRlpPaymentTrigger, LiveData<AppResource<OneTimeRlpPaymentData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final RlpPaymentSource INSTANCE = new RlpPaymentSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before passing it
     * on.
     */
    @Override
    public final LiveData<AppResource<OneTimeRlpPaymentData>> apply(OneTimeRlpPaymentTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchOneTimeRlpPayment(it);
    }
}
