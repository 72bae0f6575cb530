/*
 * Turns a credit card request into the LiveData that the shared PaymentRepository returns for it.
 * MainViewModel's credit card stream uses the single INSTANCE as its switchMap function, so each
 * request fired by loadCreditCard reaches fetchCreditCard through here.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.profile.model.CreditCard;

import app.payment.repository.PaymentRepository;
import app.settings.CreditCardResourceRequest;

import kotlin.jvm.internal.Intrinsics;

final class CreditCardMapper<I, O> implements androidx.arch.core.util.Function<CreditCardResourceRequest, LiveData<AppResource<CreditCard>>> {
	public static final CreditCardMapper INSTANCE = new CreditCardMapper();

	CreditCardMapper() {
	}

	public final LiveData<AppResource<CreditCard>> apply(CreditCardResourceRequest creditCardResourceRequest) {
		PaymentRepository repository = PaymentRepository.Companion.getInstance();
		// A null request throws here before any fetch is started.
		Intrinsics.checkExpressionValueIsNotNull((Object) creditCardResourceRequest, "it");
		return repository.fetchCreditCard(creditCardResourceRequest);
	}
}
