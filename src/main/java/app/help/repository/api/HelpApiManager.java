/*
 * Turns the chat-bot URL request into LiveData. requestChatBotUrl builds a fresh client and
 * service on each call, fetches the URL, checks the reply with AppResponseChecker and hands errors
 * to an ApiEndpoint built from the configured GET base URL plus the same path. fetchChatBotUrl
 * composes ResponseTransformer onto that Single and adapts it to LiveData. The one instance is
 * created in a nested holder and reached through a kotlin Lazy, which the companion unwraps.
 */
package app.help.repository.api;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.checker.AppResponseChecker;
import com.braravia.common.module.help.model.ChatBotUrlResponse;

import app.data.repository.base.ResponseTransformer;
import app.help.repository.service.HelpApiClient;
import app.help.repository.service.HelpApiService;
import app.network.url.HttpUrls;
import core.livedata.LiveDataAdapter;
import core.network.ApiEndpoint;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Response;

public final class HelpApiManager {

	public static final class HelpApiManagerCompanion {
		private HelpApiManagerCompanion() {}
		public final HelpApiManager getInstance() {
			return (HelpApiManager) getInstanceHolder().getValue();
		}
	}

	private static final class SingletonHolder {
		public static final SingletonHolder INSTANCE = new SingletonHolder();

		private SingletonHolder() {
		}
		private static final HelpApiManager instance=new HelpApiManager();
		public final HelpApiManager getInstance() {
			return instance;
		}
	}

	private static final Lazy instanceHolder = LazyKt.lazy(()->
			SingletonHolder.INSTANCE.getInstance());

	public static final HelpApiManagerCompanion Companion= new HelpApiManagerCompanion();

	public static Lazy getInstanceHolder()
		{ return instanceHolder;}

	private final Single<Response<ChatBotUrlResponse>> requestChatBotUrl() {
		// No client or service is kept between requests; each call builds its own.
		HelpApiService helpApiService = HelpApiClient.Companion.newInstance().createApi("https://api.example");
		Single single = helpApiService.getChatBotUrl().compose(new AppResponseChecker()).onErrorResumeNext(new ApiEndpoint<>(HttpUrls.getUrlGet() + "/api/profile/chat-bot-url"));
		return single;
	}

	public final LiveData<AppResponse<ChatBotUrlResponse>> fetchChatBotUrl() {
		LiveDataAdapter adapter = LiveDataAdapter.INSTANCE;
		// ResponseTransformer is composed after the checker and error handling, so it receives
		// whatever those stages emit.
		Single single = requestChatBotUrl().compose(new ResponseTransformer());
		return LiveDataAdapter.adapt(single);
	}
}
