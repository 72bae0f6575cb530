/*
 * Adapts the repository's on-top payment method fetch into a function from a config trigger to
 * LiveData. PaymentViewModel chains it behind its payment method holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.PaymentMethodData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.PaymentMethodConfigTrigger;
import kotlin.jvm.internal.Intrinsics;

final class PaymentMethodSource<I, O> implements Function<PaymentMethodConfigTrigger, LiveData<AppResource<PaymentMethodData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final PaymentMethodSource INSTANCE = new PaymentMethodSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before requesting
     * the payment methods.
     */
    @Override
    public final LiveData<AppResource<PaymentMethodData>> apply(PaymentMethodConfigTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchPaymentMethodOnTop(it);
    }
}
