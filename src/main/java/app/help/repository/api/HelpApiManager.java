package app.help.repository.api;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.base.repository.base.network.checker.AppResponseChecker;
import com.braravia.common.module.help.model.ChatBotUrlResponse;

import app.data.network.LiveDataAdapter;
import app.data.network.endpoint.ApiEndpoint;
import app.data.repository.base.AppResponseMapper;
import app.help.repository.service.HelpApiClient;
import app.help.repository.service.HelpApiService;
import app.network.url.HttpUrls;

import m.a.q_2;

import n.d;
import n.e;

import r.m_2;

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
		/**
		 * Created once, when SingletonHolder is first initialised; Java class initialisation makes
		 * that step thread-safe.
		 */
		private static final HelpApiManager instance=new HelpApiManager();
		public final HelpApiManager getInstance() {
			return instance;
		}
	}

	private static final d instanceHolder = e.a(()->
			SingletonHolder.INSTANCE.getInstance());

	public static final HelpApiManagerCompanion Companion= new HelpApiManagerCompanion();

	public static d getInstanceHolder()
		{ return instanceHolder;}

	private final q_2<m_2<ChatBotUrlResponse>> requestChatBotUrl() {
		// A new client and service are built on every request, with a fixed base URL.
		HelpApiService helpApiService = HelpApiClient.Companion.newInstance().createApi("https://api.example");
		// The endpoint path repeats the one in the HelpApiService annotation, so change both
		// together; the full URL is HttpUrls.getUrlGet() plus that path.
		q_2 single = helpApiService.getChatBotUrl().a(new AppResponseChecker()).c(new ApiEndpoint<>(HttpUrls.getUrlGet() + "/api/profile/chat-bot-url"));
		return single;
	}

	public final LiveData<AppResponse<ChatBotUrlResponse>> fetchChatBotUrl() {
		LiveDataAdapter adapter = LiveDataAdapter.INSTANCE;
		// AppResponseMapper is applied before the result is handed to LiveDataAdapter.
		q_2 single = requestChatBotUrl().a(new AppResponseMapper());
		return LiveDataAdapter.toLiveData(adapter, single, false, 2, null);
	}
}
