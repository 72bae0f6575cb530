package com.braravia.common.base.repository.base.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
final class DefaultClient$onConfigBuilder$1 implements HostnameVerifier {
    public static final DefaultClient$onConfigBuilder$1 INSTANCE;

    // Checks the host name with the platform's default verifier
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later change to it takes effect.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    static {
        DefaultClient$onConfigBuilder$1 instance = new DefaultClient$onConfigBuilder$1();
        INSTANCE = instance;
    }
}
