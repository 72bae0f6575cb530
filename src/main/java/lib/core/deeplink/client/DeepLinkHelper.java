/*
 * A process-wide singleton that maps each link Uri to its query parameters. openDeepLink must run
 * before buildUrl for that Uri, or buildUrl returns the link without extra parameters.
 */
package lib.core.deeplink.client;

import android.app.Activity;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deep-link client of the portal: openDeepLink registers the parameters for a link, and
 * buildUrl gives that link with them appended as query parameters.
 */
public final class DeepLinkHelper {

    private static final DeepLinkHelper instance = new DeepLinkHelper();

    private final Map<Uri, List<RocketParams>> links = new HashMap<>();
    /**
     * Held weakly, so this singleton does not keep a finished activity in memory.
     */
    private WeakReference<Activity> activity;

    private DeepLinkHelper() {
    }

    public static DeepLinkHelper getInstance() {
        return instance;
    }

    public final void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public final void openDeepLink(Uri uri, List<RocketParams> params) {
        // The list is copied, so later changes to the caller's list leave the stored parameters
        // alone. A second call with an equal Uri replaces the first one's parameters.
        this.links.put(uri, new ArrayList<>(params));
    }

    public final Uri buildUrl(Uri uri) {
        Uri.Builder builder = uri.buildUpon();
        List<RocketParams> params = this.links.get(uri);
        if (params != null) {
            for (RocketParams param : params) {
                builder.appendQueryParameter(param.getName(), param.getValue());
            }
        }
        return builder.build();
    }
}
