/*
 * Turns any authenticated request into the LiveData from HelpRepository's fetchChatBotUrl. The
 * request is never read, so firing the session stream simply starts a new fetch.
 */
package th.com.braravia.android.numobile.main;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;

import app.help.repository.HelpRepository;
import app.help.repository.request.AuthenticatedRequest;

final class PaymentSessionMapper<I, O> implements androidx.arch.core.util.Function<AuthenticatedRequest, LiveData<AppResource<String>>> {
	public static final PaymentSessionMapper INSTANCE = new PaymentSessionMapper();

	PaymentSessionMapper() {
	}

	public final LiveData<AppResource<String>> apply(AuthenticatedRequest authenticatedRequest) {
		return HelpRepository.Companion.getInstance().fetchChatBotUrl();
	}
}
