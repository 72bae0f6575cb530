package th.co.braravia.android.numobile;

import app.application.MainApplication;
import t.a.a;

/**
 * Hands a new LogcatTree to a.a only after the base class onCreate has run.
 */
public final class RocketApplication extends MainApplication
{
    public void onCreate() {
        super.onCreate();
        a.a(new LogcatTree());
    }
    public void onTerminate() {
        super.onTerminate();
    }
}
