/*
 * Maps a one-time payment success trigger to the LiveData result of PaymentRepository's
 * fetchOneTimeRlpPaymentSuccess. MainViewModel's one-time stream applies INSTANCE to each trigger,
 * and handleOneTimeRlpSuccess fires that stream only once per new transaction id.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.payment.network.model.response.data.OneTimeRlpSuccessData;

import app.module.payment.trigger.OneTimeRlpPaymentSuccessTrigger;
import app.payment.repository.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

final class OneTimeRlpMapper<I, O> implements androidx.arch.core.util.Function<OneTimeRlpPaymentSuccessTrigger, LiveData<AppResource<OneTimeRlpSuccessData>>> {
	public static final OneTimeRlpMapper INSTANCE = new OneTimeRlpMapper();

	OneTimeRlpMapper() {
	}

	public final LiveData<AppResource<OneTimeRlpSuccessData>> apply(OneTimeRlpPaymentSuccessTrigger oneTimeRlpPaymentSuccessTrigger) {
		PaymentRepository repository = PaymentRepository.Companion.getInstance();
		// A null trigger throws an exception here, so the repository is never handed null.
		Intrinsics.checkExpressionValueIsNotNull((Object) oneTimeRlpPaymentSuccessTrigger, "it");
		return repository.fetchOneTimeRlpPaymentSuccess(oneTimeRlpPaymentSuccessTrigger);
	}
}
