package app.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.braravia.common.base.repository.base.database.realm.RealmManager;
import com.braravia.library.base.mvvm.layer2ViewModel.bus.rx.RxBus;
import com.braravia.library.extension.ContextExtensions;

import app.base.BaseApplication;
import app.event.LoginRequiredEvent;
import app.localization.LocalizationDelegate;
import app.settings.SettingsManager;

import th.com.braravia.android.numobile.module.crash.CrashActivity;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

/**
 * Application base that puts the localization delegate in front of every context, sets up crash
 * handling and SDKs, and sends login-required events to the login screen.
 */
public abstract class MainApplication extends BaseApplication {
    public static final Companion Companion = new Companion();

    /**
     * Must be created as a field because attachBaseContext uses it before onCreate runs.
     */
    private LocalizationDelegate localizationDelegate = new LocalizationDelegate(this);

    /**
     * Only LoginRequiredEvent starts the login screen; every other event on the bus is ignored.
     */
    private final Observer<Object> createLoginListener() {
        return new Observer<Object>() {
            @Override
            public final void onChanged(Object event) {
                if (event instanceof LoginRequiredEvent) {
                    Intent intent = new Intent(MainApplication.this, LoginWebViewActivity.class);
                    intent.addCategory("android.intent.category.HOME");
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(268468224);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_by_pass", false);
                    intent.putExtras(bundle);
                    // Starting from the application context works only because the NEW_TASK flag
                    // is set above.
                    MainApplication.this.startActivity(intent);
                }
            }
        };
    }

    private final void setupCrashHandler() {
        Companion.getCrashConfigBuilder().a();
    }

    private final void initSdks() {
        SettingsManager.getInstance().init(this, ContextExtensions.getLanguage(this));
        RealmManager.Companion.getInstance().init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context passed on is the one the delegate returns, so later lookups through the base
        // context go through the delegate.
        super.attachBaseContext(this.localizationDelegate.onAttach(base));
    }

    @Override
    public Context getApplicationContext() {
        // Callers asking for the application context get the delegate's version too, not the plain
        // one.
        Context applicationContext = this.localizationDelegate.getApplicationContext(super.getApplicationContext());
        return applicationContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super, so the delegate acts on the already updated configuration.
        this.localizationDelegate.onConfigurationChanged(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupCrashHandler();
        initSdks();
        // Subscribed once per process here and never removed.
        RxBus.Companion.subscribe(createLoginListener());
    }

    public static final class Companion {

        private Companion() {
        }

        // Crash screen configuration, restarting into CrashActivity
        private final j.a.a.h.a.a_2 getCrashConfigBuilder() {
            j.a.a.h.a.a_2 create = j.a.a.h.a.a_2.c();
            create.a(true);
            create.b(false);
            create.c(true);
            create.a(0);
            create.a(CrashActivity.class);
            return create;
        }

        /**
         * Each call builds a new builder, so repeated calls never share builder state.
         */
        public final j.a.a.h.a getCrashConfig() {
            j.a.a.h.a config = MainApplication.Companion.getCrashConfigBuilder().b();
            return config;
        }
    }
}
