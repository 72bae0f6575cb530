/*
 * Adapts the repository's on-top payment call into a function from a change-card trigger to
 * LiveData. PaymentViewModel chains it behind its on-top holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OnTopPaymentData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.ChangeCardOnTopPaymentTrigger;
import kotlin.jvm.internal.Intrinsics;

final class OnTopPaymentSource<I, O> implements Function<ChangeCardOnTopPaymentTrigger, LiveData<AppResource<OnTopPaymentData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final OnTopPaymentSource INSTANCE = new OnTopPaymentSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before passing it
     * on.
     */
    @Override
    public final LiveData<AppResource<OnTopPaymentData>> apply(ChangeCardOnTopPaymentTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchOnTopPayment(it);
    }
}
