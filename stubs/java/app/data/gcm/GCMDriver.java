/*
 * Stands in for the app's push (GCM) registration driver, a service that can't be had here: a plain
 * stand-in that registers nowhere and says so in the log.
 */
package app.data.gcm;

import android.content.Context;
import android.util.Log;

public final class GCMDriver {
    private static final GCMDriver INSTANCE = new GCMDriver();

    private GCMDriver() {
    }

    public static GCMDriver getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("GCMDriver", "Push registration is not available: " + context.getPackageName() + " gets no push messages.");
    }
}
