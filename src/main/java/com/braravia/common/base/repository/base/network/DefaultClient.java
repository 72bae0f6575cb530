/*
 * Supplies the shared client configuration that BaseApiCreator uses: one instance whose default
 * timeout is 60 seconds and whose builder hook adds nothing to what ClientConfig already does. It
 * also declares a trust manager and a hostname verifier that hand their checks to the platform
 * defaults.
 */
package com.braravia.common.base.repository.base.network;

import java.util.concurrent.TimeUnit;

import network.client.ClientConfig;

import okhttp3.OkHttpClient;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultClient extends ClientConfig {

    /**
     * The constructor is private, so this is the only instance; BaseApiCreator reads its
     * OkHttpClient through this field.
     */
    public static final DefaultClient INSTANCE = new DefaultClient();

    private DefaultClient() {
    }

    @Override
    public long getDefaultTimeoutMillis() {
        // 60 seconds in milliseconds, which is 60000.
        return TimeUnit.SECONDS.toMillis(60);
    }

    @Override
    public void onConfigBuilder(OkHttpClient.Builder builder) {
        super.onConfigBuilder(builder);
    }

    private static final class PlatformTrustManager implements X509TrustManager {
        PlatformTrustManager() {
        }

        // Certificate chains are checked against the platform's default trust store
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                // Initialising with a null KeyStore makes the factory load the system's default
                // trust anchors, and the first X509 manager it lists is returned. Algorithm or key
                // store failures are wrapped in CertificateException, so callers see only one
                // checked type.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A new platform manager is looked up on every check, and any CertificateException
            // from the lookup or from the check reaches the caller.
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static final class PlatformHostnameVerifier implements HostnameVerifier {
        /**
         * Shared instance, created once in the static block below.
         */
        public static final PlatformHostnameVerifier INSTANCE;

        // Checks the host name with the platform's default verifier
        public final boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

        static {
            PlatformHostnameVerifier instance = new PlatformHostnameVerifier();
            INSTANCE = instance;
        }
    }
}
