package app.help.repository.service;

import com.braravia.common.module.help.model.ChatBotUrlResponse;

import m.a.q_2;

import r.m_2;
import app.annotation.e;

public interface HelpApiService {

	/**
	 * This path must match the one HelpApiManager passes to ApiEndpoint.
	 */
	@e("/api/profile/chat-bot-url")
	q_2<m_2<ChatBotUrlResponse>> getChatBotUrl();

}
