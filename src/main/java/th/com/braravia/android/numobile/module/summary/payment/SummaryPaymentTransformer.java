/*
 * Maps a credit card list source trigger, which carries a mobile number, a context and a memo, to
 * the LiveData from PaymentRepository's loadSummaryForProfile; the view model's summary payment
 * stream, triggered by fetchSummaryPayment, switch-maps through the shared INSTANCE.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.CreditCardListSourceTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.model.SummaryPayment;

final class SummaryPaymentTransformer<I, O> implements Function<CreditCardListSourceTrigger, LiveData<AppResource<SummaryPayment>>> {
    public static final SummaryPaymentTransformer INSTANCE = new SummaryPaymentTransformer<>();

    @Override
    public final LiveData<AppResource<SummaryPayment>> apply(CreditCardListSourceTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.loadSummaryForProfile(it);
    }

}
