/*
 * Retrofit interface with one GET for the chat-bot URL, returning the full Response inside an
 * RxJava Single.
 */
package app.help.repository.service;

import com.braravia.common.module.help.model.ChatBotUrlResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface HelpApiService {

	@GET("/api/profile/chat-bot-url")
	Single<Response<ChatBotUrlResponse>> getChatBotUrl();

}
