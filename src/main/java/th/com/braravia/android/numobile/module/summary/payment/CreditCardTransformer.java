package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.settings.CreditCardResourceRequest;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.CreditCard;

/**
 * Stateless, so one INSTANCE serves every caller. Each request is handed to the repository's
 * fetchCreditCard, and its LiveData is returned.
 */
final class CreditCardTransformer<I, O> implements Function<CreditCardResourceRequest, LiveData<AppResource<CreditCard>>> {
    public static final CreditCardTransformer INSTANCE = new CreditCardTransformer<>();

    @Override
    public final LiveData<AppResource<CreditCard>> apply(CreditCardResourceRequest it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchCreditCard(it);
    }

}
