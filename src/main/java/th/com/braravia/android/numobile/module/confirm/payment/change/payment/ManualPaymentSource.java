/*
 * Adapts the repository's one-time manual payment call into a function from a trigger to LiveData.
 * PaymentViewModel chains it behind its manual payment holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeManualPaymentData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.OneTimeManualPaymentTrigger;
import kotlin.jvm.internal.Intrinsics;

final class ManualPaymentSource<I, O> implements Function<OneTimeManualPaymentTrigger, LiveData<AppResource<OneTimeManualPaymentData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final ManualPaymentSource INSTANCE = new ManualPaymentSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before passing it
     * on.
     */
    @Override
    public final LiveData<AppResource<OneTimeManualPaymentData>> apply(OneTimeManualPaymentTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchOneTimeManualPayment(it);
    }
}
