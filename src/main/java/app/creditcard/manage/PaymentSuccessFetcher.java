package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;

import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.payment.repository.PaymentRepository;

/**
 * Stateless singleton for the success stream. It forwards every trigger to
 * fetchOneTimeRlpPaymentSuccess, so duplicate transaction ids must be filtered before triggering,
 * as onPaymentSuccess does.
 */
final class PaymentSuccessFetcher<I, O> implements Function<OneTimeRlpPaymentSuccessTrigger, LiveData<AppResource<OneTimeRlpSuccessData>>> {
    public static final PaymentSuccessFetcher INSTANCE = new PaymentSuccessFetcher<>();

    PaymentSuccessFetcher() {
    }

    @Override
    public final LiveData<AppResource<OneTimeRlpSuccessData>> apply(OneTimeRlpPaymentSuccessTrigger it) {
        return PaymentRepository.Companion.getInstance().fetchOneTimeRlpPaymentSuccess(it);
    }
}
