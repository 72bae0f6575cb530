/*
 * Shows the splash layout, then hands control to the login web view. The base activity drives the
 * lifecycle: setupView schedules a login action for one second later, and that action opens
 * LoginWebViewActivity through ActivityOpener with this activity as the caller. Start and finish
 * transitions use the same pair of open and close animations, so entering and leaving look alike.
 */
package th.com.braravia.android.numobile.module.splashScreen;

import android.os.Bundle;

import app.base.BaseHttpActivity;
import app.net.http.CcHttp;

import com.braravia.library.base.delegate.ActivityOpener;
import com.braravia.library.extension.ThrottleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

public final class SplashScreenActivity extends BaseHttpActivity {

    static {
        new SplashScreenActivity.Companion(null);
    }

    /**
     * Wraps the login launch as a Kotlin Function0 so it can be handed to runDelayed; invoke
     * returns Unit.INSTANCE to meet that interface.
     */
    private final class LaunchLoginAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            launchLogin();
            return Unit.INSTANCE;
        }

        public final void launchLogin() {
            ActivityOpener.Defaults.openActivityWithFinish(SplashScreenActivity.this, LoginWebViewActivity.class, null, 2, null);
        }

        LaunchLoginAction() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CcHttp(this, 13018);
        new CcHttp(this, 13018, CcHttp.Protocol.HTTPS);
    }

    @Override
    public void applyStartTransition() {
        super.applyStartTransition();
        // Called after super so these animations are the ones in effect even if the base class set
        // its own.
        this.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_close_exit);
    }

    @Override
    public void applyFinishTransition() {
        super.applyFinishTransition();
        this.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_close_exit);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        // The login screen is opened 1000 ms after the view is set up, so the splash layout stays
        // up for about a second.
        ThrottleKt.runDelayed(new LaunchLoginAction(), 1000L);
    }

    @Override
    public void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        SplashScreenViewModel vm = this.getViewModel(SplashScreenViewModel.class);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
