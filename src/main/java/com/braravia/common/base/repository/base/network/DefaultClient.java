package com.braravia.common.base.repository.base.network;

import java.util.concurrent.TimeUnit;

import network.client.ClientConfig;

import okhttp3.OkHttpClient;

public final class DefaultClient extends ClientConfig {

    /**
     * The private constructor makes this the only instance.
     */
    public static final DefaultClient INSTANCE = new DefaultClient();

    private DefaultClient() {
    }

    @Override
    public long getDefaultTimeoutMillis() {
        // 60 seconds, that is 60000 milliseconds.
        return TimeUnit.SECONDS.toMillis(60);
    }

    @Override
    public void onConfigBuilder(OkHttpClient.Builder builder) {
        // Defers to ClientConfig only; no settings of its own are added here.
        super.onConfigBuilder(builder);
    }
}
