/*
 * Serves the chat-bot URL to observers as LiveData holding an AppResource of a string. The one
 * repository instance is created in a nested holder and reached through a kotlin Lazy, which the
 * companion's getInstance unwraps. fetchChatBotUrl builds a network-bound resource: it calls the
 * HelpApiManager singleton, reduces the response to its data string and names a fixed cache key.
 */
package app.help.repository;

import androidx.lifecycle.LiveData;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.model.AppResponse;
import com.braravia.common.module.help.model.ChatBotUrlResponse;

import app.data.repository.base.AppNetworkBoundResource;
import app.data.repository.base.RepositoryBase;
import app.help.repository.api.HelpApiManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HelpRepository extends RepositoryBase {

	public static final class HelpRepositoryCompanion {
		private HelpRepositoryCompanion() {}
		public final HelpRepository getInstance() {
			return (HelpRepository) getInstanceLazy().getValue();
		}
	}

	private HelpRepository() {

	}

	/**
	 * Static accessor through which the anonymous resource in fetchChatBotUrl reaches the
	 * enclosing instance's manager.
	 */
	public static HelpApiManager getApiManager(HelpRepository instance) {
		return instance.apiManager;
	}

	private static final Lazy lazyInstance = LazyKt.lazy(()->
			SingletonHolder.INSTANCE.getInstance());
	public static final HelpRepositoryCompanion Companion= new HelpRepositoryCompanion();

	public static Lazy getInstanceLazy()
		{return lazyInstance;}

	private final HelpApiManager apiManager = HelpApiManager.Companion.getInstance();

	public final LiveData<AppResource<String>> fetchChatBotUrl() {
		LiveData<AppResource<String>> data = new AppNetworkBoundResource<String, ChatBotUrlResponse>(){

			@Override
			protected LiveData<AppResponse<ChatBotUrlResponse>> createCall() {
				return getApiManager(HelpRepository.this).fetchChatBotUrl();
			}

			@Override
			public String processResponse(ChatBotUrlResponse response) {
				return response.getData();
			}

			@Override
			public String getCacheKey() {
				// Every call returns the same key, so all resources built here share one cache
				// key.
				return "repo_chat_bot";
			}

		}.asLiveData();

		return data;
	}

	private static final class SingletonHolder {
		public static final SingletonHolder INSTANCE = new SingletonHolder();
		private SingletonHolder() {
		}
		private static final HelpRepository instance=new HelpRepository();
		public final HelpRepository getInstance() {
			return instance;
		}
	}

}
