/*
 * Final BaseResult subtype fixed to String, declaring no members of its own.
 */
package com.braravia.common.module.help.model;

import com.braravia.common.base.repository.base.network.BaseResult;

public final class ChatBotUrlResponse extends BaseResult<String> {}
