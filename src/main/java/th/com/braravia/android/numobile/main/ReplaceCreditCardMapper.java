/*
 * Hands a replace-card trigger to PaymentRepository.replaceCreditCard and returns the resulting
 * LiveData. MainViewModel's replace stream applies the singleton to each trigger. No MainViewModel
 * method fires that stream itself, so triggers come from callers that hold
 * getReplaceCreditCardStream.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.ReplaceCreditCardData;

import app.module.payment.trigger.ReplaceCreditCardTrigger;
import app.payment.repository.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

final class ReplaceCreditCardMapper<I, O> implements androidx.arch.core.util.Function<ReplaceCreditCardTrigger, LiveData<AppResource<ReplaceCreditCardData>>> {
	public static final ReplaceCreditCardMapper INSTANCE = new ReplaceCreditCardMapper();

	ReplaceCreditCardMapper() {
	}

	public final LiveData<AppResource<ReplaceCreditCardData>> apply(ReplaceCreditCardTrigger replaceCreditCardTrigger) {
		PaymentRepository repository = PaymentRepository.Companion.getInstance();
		// A null trigger throws here, so no replace call is made.
		Intrinsics.checkExpressionValueIsNotNull((Object) replaceCreditCardTrigger, "it");
		return repository.replaceCreditCard(replaceCreditCardTrigger);
	}
}
