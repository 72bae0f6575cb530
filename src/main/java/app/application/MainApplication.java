/*
 * Application base that sets up locale handling, the crash screen, settings and the Realm
 * database, and sends the user to login when the bus asks. The context hooks all pass through one
 * LocalizationApplicationDelegate, so both the base context and the application context carry the
 * chosen locale. onCreate applies the crash configuration, then initialises settings and Realm,
 * and finally subscribes a listener to RxBus for the rest of the process. When that listener
 * receives an EmptyHolder event, it starts LoginWebViewActivity in a fresh task.
 */
package app.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.braravia.common.base.repository.base.database.realm.RealmManager;
import com.braravia.library.base.mvvm.layer2ViewModel.bus.rx.RxBus;
import com.braravia.library.extension.ContextExtensions;

import app.base.BaseApplication;
import app.settings.SettingsManager;
import app.util.EmptyHolder;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import th.com.braravia.android.numobile.module.crash.CrashActivity;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

public abstract class MainApplication extends BaseApplication {
    /**
     * Single static holder for the crash-screen configuration helpers; its private constructor
     * keeps this the only instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Created with this application, so attachBaseContext, getApplicationContext and
     * onConfigurationChanged all use the same delegate state.
     */
    private LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);

    /**
     * Only the login-required event (EmptyHolder, posted by the LogoutAware screens) starts the login screen; every other event on the bus is ignored.
     */
    private final Observer<Object> createLoginListener() {
        return new Observer<Object>() {
            @Override
            public final void onChanged(Object event) {
                if (event instanceof EmptyHolder) {
                    Intent intent = new Intent(MainApplication.this, LoginWebViewActivity.class);
                    intent.addCategory("android.intent.category.HOME");
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(268468224);
                    Bundle bundle = new Bundle();
                    // The login screen is always opened with key_by_pass set to false from this
                    // path.
                    bundle.putBoolean("key_by_pass", false);
                    intent.putExtras(bundle);
                    MainApplication.this.startActivity(intent);
                }
            }
        };
    }

    private final void setupCrashHandler() {
        // A new builder is made and applied on each call, so the installed config is exactly the
        // settings listed in the Companion.
        Companion.getCrashConfigBuilder().apply();
    }

    private final void initSdks() {
        // Settings get the language read from this context, which attachBaseContext has already
        // wrapped with the delegate's locale.
        SettingsManager.getInstance().init(this, ContextExtensions.getLanguage(this));
        RealmManager.INSTANCE.configure(this, null, 1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(this.localizationDelegate.attachBaseContext(base));
    }

    @Override
    public Context getApplicationContext() {
        Context applicationContext = this.localizationDelegate.getApplicationContext(super.getApplicationContext());
        return applicationContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The crash configuration is applied before SDK setup, so it is already in place if
        // settings or Realm setup fails.
        setupCrashHandler();
        initSdks();
        // The listener is never unsubscribed; it stays active for the life of the process.
        RxBus.INSTANCE.subscribe(createLoginListener());
    }

    public static final class Companion {

        private Companion() {
        }

        // Crash screen configuration, restarting into CrashActivity
        private final CaocConfig.Builder getCrashConfigBuilder() {
            CaocConfig.Builder create = CaocConfig.Builder.create();
            create.enabled(true);
            create.showErrorDetails(false);
            create.showRestartButton(true);
            create.backgroundMode(0);
            create.errorActivity(CrashActivity.class);
            return create;
        }

        /**
         * Builds a fresh builder on every call, so the returned config reflects only the settings
         * in getCrashConfigBuilder.
         */
        public final CaocConfig getCrashConfig() {
            CaocConfig config = MainApplication.Companion.getCrashConfigBuilder().get();
            return config;
        }
    }
}
