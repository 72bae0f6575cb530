/*
 * Forwards a recurring flag trigger to PaymentRepository's fetchRecurringFlag and returns its
 * LiveData of AppResource; the view model's recurring flag stream is switch-mapped through the
 * shared INSTANCE.
 */
package th.com.braravia.android.numobile.module.summary.payment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.RecurringFlagTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;

final class RecurringFlagTransformer<I, O> implements Function<RecurringFlagTrigger, LiveData<AppResource<RecurringFlagData>>> {
    public static final RecurringFlagTransformer INSTANCE = new RecurringFlagTransformer<>();

    @Override
    public final LiveData<AppResource<RecurringFlagData>> apply(RecurringFlagTrigger it) {
        // The repository singleton is obtained fresh on every apply, so the transformer itself
        // keeps nothing.
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.fetchRecurringFlag(it);
    }

}
