/*
 * Wires a LocalizationActivityDelegate into an AppActivity so that the delegate supplies the base
 * context, the application context and the resources, with "th" as the default language. The
 * delegate is created along with the activity, set up in onCreate before the superclass runs, and
 * refreshed in onResume. Locale-change callbacks arrive at two empty hooks that subclasses may
 * override.
 */
package app.base.ui.localized;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import app.base.ui.slide.AppActivity;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

public abstract class LocalizedActivity extends AppActivity implements OnLocaleChangedListener {
    private final LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The default language and the listener are registered before the delegate's onCreate, so
        // both are in place when it runs, and all of this happens before super.onCreate.
        localizationDelegate.setDefaultLanguage("th");
        localizationDelegate.addOnLocaleChangedListener((OnLocaleChangedListener) this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localizationDelegate.onResume(this);
    }

    @Override
    public void onBeforeLocaleChanged() {
    }

    @Override
    public void onAfterLocaleChanged() {
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase));
    }

    @Override
    public Resources getResources() {
        return localizationDelegate.getResources(super.getResources());
    }

    public final String getLanguage() {
        return localizationDelegate.getLanguage(this).toString();
    }

}
