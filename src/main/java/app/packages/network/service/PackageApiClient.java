/*
 * Builds the Retrofit-backed PackageApiService through AppApiCreator and supplies its request
 * headers. getHeader always sets language from AppLanguage, and adds Authorization only when
 * RedirectSettings returns a non-null key. Companion.create returns a new client on each call.
 */
package app.packages.network.service;

import java.util.Map;

import app.data.repository.base.AppApiCreator;
import app.data.repository.base.preference.RedirectSettings;
import app.common.AppLanguage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackageApiClient extends AppApiCreator<PackageApiService> {

    @Override
    protected Map<String, String> getHeader(Map<String, String> header) {
        // Mutates and returns the map it is given, so headers already in it are kept unless they
        // share one of these two names.
        header.put("language", AppLanguage.Companion.getInstance().getDefaultLanguage());

        String auth = RedirectSettings.Companion.getInstance().getKeyOne();
        if (auth!=null){
            header.put("Authorization", auth);
        }
        return header;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PackageApiClient create() {
            return new PackageApiClient(null);
        }
    }


    private PackageApiClient() {
        super(PackageApiService.class);
    }

    public PackageApiClient(DefaultConstructorMarker marker) {
        this();
    }

    public static final Companion companion = new Companion(null);

}
