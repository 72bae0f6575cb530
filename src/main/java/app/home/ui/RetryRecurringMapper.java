/*
 * Stateless switchMap function that maps a RetryRecurringTrigger to
 * PaymentRepository.retryRecurring; INSTANCE is what DataStreams passes when building its retry
 * stream.
 */
package app.home.ui;

import androidx.lifecycle.LiveData;

import app.payment.repository.PaymentRepository;
import app.module.payment.trigger.RetryRecurringTrigger;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.RetryRecurringData;

final class RetryRecurringMapper<I, O> implements androidx.arch.core.util.Function<RetryRecurringTrigger, LiveData<AppResource<RetryRecurringData>>> {

    public static final RetryRecurringMapper INSTANCE = new RetryRecurringMapper<>();

    /**
     * Applies this function to the given argument.
     *
     * @param it the function argument
     * @return the function result
     */
    @Override
    public final LiveData<AppResource<RetryRecurringData>> apply(RetryRecurringTrigger it) {
        PaymentRepository repository = PaymentRepository.Companion.getInstance();
        return repository.retryRecurring(it);
    }
}
