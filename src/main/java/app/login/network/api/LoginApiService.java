/*
 * Builds the LoginApi client through AppApiCreator and adds per-request headers: a language taken
 * from the app's default language, then any extra headers fixed when FACTORY creates the service.
 */
package app.login.network.api;

import java.util.Map;

import app.data.repository.base.AppApiCreator;
import app.common.AppLanguage;

public final class LoginApiService extends AppApiCreator<LoginApi> {

    private final Map<String, String> extraHeaders;

    private LoginApiService(Map<String, String> extraHeaders) {
        super(LoginApi.class);
        this.extraHeaders = extraHeaders;
    }

    @Override
    protected Map<String, String> getHeader(Map<String, String> headers) {
        headers.put("language", AppLanguage.Companion.getInstance().getDefaultLanguage());
        // Extras are merged last, so an extra "language" entry replaces the default one.
        // extraHeaders must not be null, since isEmpty is called on it.
        if (!extraHeaders.isEmpty()) {
            headers.putAll(extraHeaders);
        }
        return headers;
    }

    public static final Factory FACTORY = new Factory();

    public static final class Factory {

        private Factory() {}

        public final LoginApiService create(Map<String, String> extraHeaders) {
            return new LoginApiService(extraHeaders);
        }
    }
}
