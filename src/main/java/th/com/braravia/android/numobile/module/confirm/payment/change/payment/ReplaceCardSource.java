/*
 * Adapts the repository's replace-card call into a function from a replace trigger to LiveData.
 * PaymentViewModel chains it behind its replace-card holder.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.ReplaceCreditCardTrigger;
import kotlin.jvm.internal.Intrinsics;

final class ReplaceCardSource<I, O> implements Function<ReplaceCreditCardTrigger, LiveData<AppResource<ReplaceCreditCardData>>> {
    /**
     * Stateless, so every view model can share this one instance.
     */
    public static final ReplaceCardSource INSTANCE = new ReplaceCardSource();

    /**
     * Gets the repository singleton on each call and throws on a null trigger before asking to
     * replace the card.
     */
    @Override
    public final LiveData<AppResource<ReplaceCreditCardData>> apply(ReplaceCreditCardTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.replaceCreditCard(it);
    }
}
