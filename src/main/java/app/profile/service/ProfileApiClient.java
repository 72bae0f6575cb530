/*
 * Creates the client for ProfileApiService and supplies its request headers. ProfileApiManager
 * calls factory.create for each request; getHeader adds the current default language and, when
 * present, the key from RedirectSettings to the map it receives.
 */
package app.profile.service;

import java.util.Map;

import app.common.AppLanguage;
import app.data.repository.base.AppApiCreator;
import app.data.repository.base.preference.RedirectSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileApiClient extends AppApiCreator<ProfileApiService> {

    public static final ProfileApiClientFactory factory = new ProfileApiClientFactory(null);

    private ProfileApiClient() {
        super(ProfileApiService.class);
    }

    public ProfileApiClient(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    protected Map<String, String> getHeader(Map<String, String> map) {
        String lang = AppLanguage.Companion.getInstance().getDefaultLanguage();
        // The map passed in is changed in place and then returned.
        map.put("language", lang);
        String key = RedirectSettings.Companion.getInstance().getKeyOne();
        // Authorization is left out entirely when getKeyOne returns null, rather than being sent
        // with a null value.
        if (key != null) {
            map.put("Authorization", key);
        }
        return map;
    }


    public static final class ProfileApiClientFactory {
        private ProfileApiClientFactory() {

        }

        public ProfileApiClientFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new client on each call; nothing is cached.
         */
        public final ProfileApiClient create() {
            return new ProfileApiClient(null);
        }
    }
}
