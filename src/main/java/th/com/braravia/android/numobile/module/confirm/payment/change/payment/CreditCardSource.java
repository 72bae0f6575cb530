/*
 * Adapts the payment repository's credit card fetch into a function from a request to LiveData,
 * for use with a trigger holder's switchMap.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.CreditCard;

import app.payment.repository.PaymentRepository;
import app.settings.CreditCardResourceRequest;
import kotlin.jvm.internal.Intrinsics;

final class CreditCardSource<I, O> implements Function<CreditCardResourceRequest, LiveData<AppResource<CreditCard>>> {
    /**
     * Stateless shared instance, passed to switchMap by PaymentViewModel.
     */
    public static final CreditCardSource INSTANCE = new CreditCardSource();

    /**
     * Looks up the repository singleton on each call and fails fast on a null request before
     * fetching.
     */
    @Override
    public final LiveData<AppResource<CreditCard>> apply(CreditCardResourceRequest it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return repository.fetchCreditCard(it);
    }
}
