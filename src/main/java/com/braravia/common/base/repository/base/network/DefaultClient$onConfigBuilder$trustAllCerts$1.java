package com.braravia.common.base.repository.base.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DefaultClient$onConfigBuilder$trustAllCerts$1 implements X509TrustManager {
    DefaultClient$onConfigBuilder$trustAllCerts$1() {
    }

    // Certificate chains are checked against the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Lookup failures surface as CertificateException, so the chain is refused instead of
            // another exception type escaping.
            throw new CertificateException(e);
        }
        // Reached only when the factory yields no X509TrustManager.
        throw new CertificateException("No default X509TrustManager");
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A new factory is built on each check; any failure throws and the chain is refused.
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than the platform store's issuers.
        return new X509Certificate[0];
    }
}
