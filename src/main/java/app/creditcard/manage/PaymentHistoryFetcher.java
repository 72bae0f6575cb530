package app.creditcard.manage;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.model.PaymentHistory;

import app.payment.repository.PaymentRepository;
import app.settings.PaymentHistoryRequest;

/**
 * Stateless singleton for the history stream. Each request goes to
 * PaymentRepository.fetchPaymentHistory, and its LiveData is returned unchanged.
 */
final class PaymentHistoryFetcher<I, O> implements Function<PaymentHistoryRequest, LiveData<AppResource<PaymentHistory>>> {
    public static final PaymentHistoryFetcher INSTANCE = new PaymentHistoryFetcher<>();

    PaymentHistoryFetcher() {
    }

    @Override
    public final LiveData<AppResource<PaymentHistory>> apply(PaymentHistoryRequest it) {
        return PaymentRepository.Companion.getInstance().fetchPaymentHistory(it);
    }
}
