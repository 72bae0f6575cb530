/*
 * Passes a recurring flag trigger to PaymentRepository.fetchRecurringFlag and returns its
 * LiveData. MainViewModel's recurring flag stream applies INSTANCE to each trigger, and
 * requestRecurringFlag builds every trigger around the same stored body.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.RecurringFlagData;

import app.module.payment.trigger.RecurringFlagTrigger;
import app.payment.repository.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

final class RecurringFlagMapper<I, O> implements androidx.arch.core.util.Function<RecurringFlagTrigger, LiveData<AppResource<RecurringFlagData>>> {
	public static final RecurringFlagMapper INSTANCE = new RecurringFlagMapper();

	RecurringFlagMapper() {
	}

	public final LiveData<AppResource<RecurringFlagData>> apply(RecurringFlagTrigger recurringFlagTrigger) {
		PaymentRepository repository = PaymentRepository.Companion.getInstance();
		// A null trigger throws here before the repository is asked.
		Intrinsics.checkExpressionValueIsNotNull((Object) recurringFlagTrigger, "it");
		return repository.fetchRecurringFlag(recurringFlagTrigger);
	}
}
