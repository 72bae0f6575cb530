package th.co.braravia.android.numobile;

import app.application.MainApplication;
import timber.log.Timber;

/**
 * Plants a new LogcatTree in Timber only after the base class onCreate has run.
 */
public final class RocketApplication extends MainApplication
{
    public void onCreate() {
        super.onCreate();
        Timber.plant(new LogcatTree());
    }
    public void onTerminate() {
        super.onTerminate();
    }
}
