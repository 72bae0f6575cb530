package app.shared.tracking.session;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity the current sign-in session started from (the login screen attaches itself
 * each time it starts a sign-in). Held weakly.
 */
public final class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();
    private WeakReference<Activity> activity;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return instance;
    }

    public final void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
