package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.packages.repository.PackageRepository;
import app.module.packages.trigger.CreditCardListTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.model.SummaryPayment;

/**
 * Stateless, so one INSTANCE is shared. Unlike the other transformers here, it reads the summary
 * from PackageRepository rather than PaymentRepository.
 */
final class SummaryRequestTransformer<I, O> implements Function<CreditCardListTrigger, LiveData<AppResource<SummaryPayment>>> {
    public static final SummaryRequestTransformer INSTANCE = new SummaryRequestTransformer<>();

    @Override
    public final LiveData<AppResource<SummaryPayment>> apply(CreditCardListTrigger it) {
        PackageRepository repository = PackageRepository.Companion.getInstance();
        return repository.getSummaryPayment(it);
    }

}
