/*
 * Base for API creators of service type T; its getClient returns the OkHttpClient held by the
 * shared DefaultClient.INSTANCE.
 */
package com.braravia.common.base.repository.base.network;

import network.client.ApiCreator;

import okhttp3.OkHttpClient;

abstract public class BaseApiCreator<T> extends ApiCreator<T> {
    public BaseApiCreator(Class<T> type) {
        super(type);
    }

    @Override
    public OkHttpClient getClient() {
        OkHttpClient okHttpClient = DefaultClient.INSTANCE.getOkHttpClient();
        return okHttpClient;
    }
}
