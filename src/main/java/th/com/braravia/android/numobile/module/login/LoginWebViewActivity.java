/*
 * Runs a login screen that either shows a login page in a WebView or, on mobile data with bypass
 * allowed, logs in straight away with a token, then loads the profile and opens MainActivity.
 * Login results arrive by two routes: the WebViewDelegate login callback and the JavaScript bridge
 * method loginSuccessCallback. Both fill in client id, environment and platform on a JwtToken and
 * call LoginManager.login. setupViewModel registers observers on the login, token-login and
 * profile streams and sets the viewModel field that getViewModel needs; getViewModel throws until
 * that has happened. A successful login either redirects to a URL or refreshes the profile, and
 * profile success passes the saved open-URL scheme on to MainActivity.
 */
package th.com.braravia.android.numobile.module.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.error.ErrorHandler;
import app.net.http.CcHttp;
import app.resources.PantryUrl;
import app.base.BaseHttpActivity;
import app.dialog.DialogHelper;
import app.view.callbacks.ViewRestoreCallback;
import app.login.repository.LoginManager;
import app.settings.ProfileTrigger;
import app.common.JwtDecoder;
import app.common.JwtToken;
import app.common.WebViewDelegate;
import app.shared.tracking.session.SessionTracker;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.login.model.Login;
import com.braravia.common.module.profile.model.AllData;
import com.braravia.common.widgets.AppWebViewActivity;
import com.braravia.library.base.delegate.ActivityOpener;
import com.braravia.library.extension.NetworkExtensionsKt;
import com.braravia.library.extension.ThrottleKt;
import com.braravia.library.extension.ViewAnimationsKt;
import com.braravia.nextwork.engine.model.NetworkStatus;
import com.braravia.nextwork.exception.NullBodyException;
import com.braravia.nextwork.exception.ResponseResultException;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.main.MainActivity;

public final class LoginWebViewActivity extends BaseHttpActivity {

    /**
     * Set only in setupViewModel and read only through getViewModel.
     */
    private LoginManager viewModel;

    /**
     * One delegate serves the activity's whole life; initialize attaches it to the WebView again
     * on every restart.
     */
    private final WebViewDelegate webViewHelper = new WebViewDelegate(this);

    /**
     * Maps a view id to its view; created lazily and filled by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Empty by default and replaced from extras in readExtras; NavigateToMainTask forwards it to
     * MainActivity once the profile has loaded.
     */
    private String openUrlScheme = "";

    static {
        new Companion(null);
    }

    /**
     * Observes getLoginStream. SUCCESS with shouldRedirect hides the dialog and redirects; SUCCESS
     * without it refreshes the profile, whose results reach createAllDataObserver. Either loading
     * status shows the progress dialog, and ERROR restarts the login before reporting.
     */
    private final Observer<AppResource<Login>> createLoginObserver() {
        return new Observer<AppResource<Login>>() {
            @Override
            public final void onChanged(AppResource<Login> tokenLoginResource) {
                if (tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.SUCCESS) {
                    Login data = tokenLoginResource.getData();
                    // A SUCCESS with null data does nothing, so the progress dialog shown during
                    // loading stays up.
                    if (data != null) {
                        if (data.getShouldRedirect()) {
                            DialogHelper.hideActivityDialog(LoginWebViewActivity.this);
                            processLogin(data);
                            return;
                        }
                        // the boolean argument is masked, so its default value is used
                        LoginManager.refreshProfileDefault(getViewModel(), false, "recurring", 1, null);
                    }
                } else if (tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE
                        || tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
                    DialogHelper.showActivityDialog(LoginWebViewActivity.this);
                } else if (tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.ERROR) {
                    DialogHelper.hideActivityDialog(LoginWebViewActivity.this);
                    // The WebView and callbacks are set up again, or a bypass token login is
                    // retried, before the error is reported and any dialog appears.
                    restartLogin();
                    ErrorHandler.handle((ConstraintLayout) LoginWebViewActivity.this.findCachedView(R.id.login_container), tokenLoginResource.getException());
                    if (tokenLoginResource.getException() instanceof ResponseResultException) {
                        ResponseResultException responseResultException = (ResponseResultException) tokenLoginResource.getException();
                        // The status code is compared as a string. A "405" response shows its
                        // message with a button that opens its link in an outside app; any other
                        // ResponseResultException with a message gets a plain error dialog.
                        if ("405".equals(responseResultException != null ? responseResultException.getStatusCode() : null)) {
                            String message = responseResultException.getMessage();
                            if (message != null) {
                                DialogHelper.showActivityDialogWithMessage(LoginWebViewActivity.this, message, buildExternalUrlListener(responseResultException.getLink()));
                            }
                        } else if (responseResultException != null) {
                            String message = responseResultException.getMessage();
                            if (message != null) {
                                DialogHelper.showActivityErrorDialog(LoginWebViewActivity.this, message);
                            }
                        }
                    } else if (tokenLoginResource.getException() instanceof NullBodyException) {
                        try {
                            Throwable exception5 = tokenLoginResource.getException();
                            // The exception message is parsed as JSON holding "message" and
                            // "link". A null message, malformed JSON or a missing key throws,
                            // lands in the catch below, and no dialog appears.
                            JSONObject jSONObject = new JSONObject(exception5 != null ? exception5.getMessage() : null);
                            String string = jSONObject.getString("message");
                            final String string2 = jSONObject.getString("link");
                            if (string != null) {
                                DialogHelper.showActivityDialogWithMessage(LoginWebViewActivity.this, string, new ViewRestoreCallback() {
                                    @Override
                                    public void onViewRestored(View view, Bundle bundle) {
                                        // The view model is given this activity again before the
                                        // link opens, matching the initialize call in the other
                                        // login paths.
                                        getViewModel().initialize(LoginWebViewActivity.this);
                                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string2)));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other exception type, or a null exception, falls back to the
                        // inherited default error.
                        LoginWebViewActivity.this.showDefaultError();
                    }
                }
            }
        };
    }

    /**
     * Re-attaches the session tracker and repeats initialize.
     */
    private final void restartLogin() {
        SessionTracker.getInstance().attach(this);
        initialize();
    }

    /**
     * Attaches the WebView to the delegate, installs the login and client callbacks, starts it,
     * then registers the JS bridge. Only after that does it choose a path. With no network it
     * shows a dialog with a null callback, so dismissing it reloads nothing. With mobile data and
     * bypass allowed it logs in by token without loading any page. Otherwise it loads the login
     * URL.
     */
    private final void initialize() {
        // the second argument is masked, so its default value is used
        WebViewDelegate.attach$default(webViewHelper, (WebView) findCachedView(R.id.login_webview), null, 2, null);
        webViewHelper.setLoginCallback(createLoginCallback());
        webViewHelper.setClientListener(createWebViewClient());
        webViewHelper.start();
        ((WebView) findCachedView(R.id.login_webview)).addJavascriptInterface(this, "rocketApp");
        if (!NetworkExtensionsKt.isConnected(this)) {
            DialogHelper.showActivityDialogWithCallback(this, null);
        } else if (NetworkExtensionsKt.isMobileAvailable(this) && shouldBypassLogin()) {
            getViewModel().initialize(this);
            // String.valueOf(126) is "126", the same value both login routes pass to login.
            getViewModel().loginWithToken(String.valueOf(126));
        } else {
            ((WebView) findCachedView(R.id.login_webview)).loadUrl(PantryUrl.INSTANCE.getUrl());
        }
    }

    /**
     * Returns the field, or throws NullPointerException (throw null) when setupViewModel has not
     * run yet.
     */
    private LoginManager getViewModel() {
        LoginManager loginRepository = viewModel;
        if (loginRepository != null) {
            return loginRepository;
        }
        throw null;
    }

    /**
     * An empty redirect message opens the URL at once. Otherwise the message goes in a dialog, and
     * the URL opens only when the dialog's button callback fires.
     */
    private final void processLogin(Login login) {
        if (login.getRedirectMessage().length() == 0) {
            openUrl(login.getRedirectUrl(), login.getShouldOpenWithDeviceBrowser());
        } else {
            DialogHelper.showActivityDialogWithTitle(this, login.getRedirectMessage(), login.getButtonText(), createOpenUrlListener(login.getRedirectUrl(), login.getShouldOpenWithDeviceBrowser()));
        }
    }

    /**
     * Only an explicit false for "key_by_pass" turns bypass off. No intent, no extras, or a
     * missing key all count as true; for example, extras holding just "key_open_url_scheme" still
     * bypass.
     */
    public final boolean shouldBypassLogin() {
        Intent intent = getIntent();
        return intent == null || intent.getExtras() == null || intent.getExtras().getBoolean("key_by_pass", true);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaches the tracker after the base class has finished post-creation; restartLogin
        // attaches it again on every error restart.
        SessionTracker.getInstance().attach(this);
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // A missing key leaves the scheme as "", so MainActivity always receives a non-null
        // string.
        this.openUrlScheme = bundle.getString("key_open_url_scheme", "");
    }

    /**
     * The first lookup for an id calls findViewById and stores the result. A null result is stored
     * too, but get then returns null, so the next call looks the view up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void setupData(Bundle bundle) {
        super.setupData(bundle);
        // Starts the login flow once the base class has set up its data.
        initialize();
    }

    @Override
    public void setupViewModel(Bundle bundle) {
        super.setupViewModel(bundle);
        // The view model comes from the base class's getViewModel(Class) overload, not the private
        // getter below.
        LoginManager provideViewModel = getViewModel(LoginManager.class);
        // Each stream is observed with this activity as lifecycle owner, so callbacks stop when
        // the activity is destroyed.
        provideViewModel.getLoginStream().observe(this, createLoginObserver());
        provideViewModel.getTokenLoginStream().observe(this, createFallbackLoginObserver());
        provideViewModel.getProfileStream().observe(this, createAllDataObserver());
        this.viewModel = provideViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CcHttp(this, 13018);
        new CcHttp(this, 13018, CcHttp.Protocol.HTTPS);
    }

    /**
     * Observes the profile stream. SUCCESS hides the progress view and opens MainActivity after a
     * short delay. A loading status shows the dialog only when its payload is a ProfileTrigger
     * that isValid; for example, LOADING_FROM_NETWORK with a null payload returns without a
     * dialog. ERROR hides the dialog but still opens MainActivity, then reports the error.
     */
    private final Observer<AppResource<AllData>> createAllDataObserver() {
        return new Observer<AppResource<AllData>>() {
            @Override
            public final void onChanged(AppResource<AllData> autoEntryProgressResource) {
                if (autoEntryProgressResource != null && autoEntryProgressResource.getStatus() == NetworkStatus.SUCCESS) {
                    CircularProgressBar progressBar = (CircularProgressBar) LoginWebViewActivity.this.findCachedView(R.id.login_progress);
                    ConstraintLayout constraintLayout = (ConstraintLayout) LoginWebViewActivity.this.findCachedView(R.id.login_container);
                    ViewAnimationsKt.hideWithTransition(progressBar, constraintLayout);
                    // The 200 ms delay separates the hide transition from the switch to
                    // MainActivity.
                    ThrottleKt.runDelayed(new NavigateToMainTask(), 200L);
                    return;
                }
                if (autoEntryProgressResource != null && autoEntryProgressResource.getStatus() == NetworkStatus.LOADING_FROM_DATABASE) {
                    Object payload = autoEntryProgressResource.getPayload();
                    ProfileTrigger settings = (ProfileTrigger) (!(payload instanceof ProfileTrigger) ? null : payload);
                    if (settings == null || !settings.isValid()) {
                        return;
                    }
                } else {
                    if (autoEntryProgressResource == null || autoEntryProgressResource.getStatus() != NetworkStatus.LOADING_FROM_NETWORK) {
                        if (autoEntryProgressResource != null && autoEntryProgressResource.getStatus() == NetworkStatus.ERROR) {
                            DialogHelper.hideActivityDialog(LoginWebViewActivity.this);
                            autoEntryProgressResource.getException();
                            autoEntryProgressResource.getException();
                            // A failed profile load does not block entry: MainActivity opens
                            // anyway, and only afterwards is the error passed to ErrorHandler.
                            LoginWebViewActivity.this.openActivity(MainActivity.class, -1, null, -1);
                            ErrorHandler.handle((ConstraintLayout) LoginWebViewActivity.this.findCachedView(R.id.login_container), autoEntryProgressResource.getException());
                        }
                        return;
                    }
                    Object payload2 = autoEntryProgressResource.getPayload();
                    ProfileTrigger settings2 = (ProfileTrigger) (!(payload2 instanceof ProfileTrigger) ? null : payload2);
                    if (settings2 == null || !settings2.isValid()) {
                        return;
                    }
                }
                DialogHelper.showActivityDialog(LoginWebViewActivity.this);
            }
        };
    }

    /**
     * Read by NavigateToMainTask when it builds the MainActivity bundle.
     */
    public final String getOpenUrlScheme() {
        return openUrlScheme;
    }

    /**
     * Observes getTokenLoginStream. SUCCESS is handled as in createLoginObserver, but loading
     * statuses show no dialog. ERROR reloads the login page instead of restarting, and a
     * ResponseResultException other than "405" shows no dialog at all.
     */
    private final Observer<AppResource<Login>> createFallbackLoginObserver() {
        return new Observer<AppResource<Login>>() {
            @Override
            public final void onChanged(AppResource<Login> tokenLoginResource) {
                if (tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.SUCCESS) {
                    Login data = tokenLoginResource.getData();
                    if (data != null) {
                        if (data.getShouldRedirect()) {
                            DialogHelper.hideActivityDialog(LoginWebViewActivity.this);
                            processLogin(data);
                            return;
                        }
                        // Same refresh as in createLoginObserver, passing the boolean argument
                        // directly.
                        getViewModel().refreshProfile(false, "recurring");
                    }
                } else if (tokenLoginResource == null || tokenLoginResource.getStatus() != NetworkStatus.LOADING_FROM_DATABASE) {
                    if (tokenLoginResource == null || tokenLoginResource.getStatus() != NetworkStatus.LOADING_FROM_NETWORK) {
                        if (tokenLoginResource != null && tokenLoginResource.getStatus() == NetworkStatus.ERROR) {
                            ((WebView) LoginWebViewActivity.this.findCachedView(R.id.login_webview)).loadUrl(PantryUrl.INSTANCE.getUrl());
                            // The page reload starts before the error is reported, so the user can
                            // retry through the WebView.
                            ErrorHandler.handle((ConstraintLayout) LoginWebViewActivity.this.findCachedView(R.id.login_container), tokenLoginResource.getException());
                            if (tokenLoginResource.getException() instanceof ResponseResultException) {
                                ResponseResultException responseResultException = (ResponseResultException) tokenLoginResource.getException();
                                if ("405".equals(responseResultException != null ? responseResultException.getStatusCode() : null)) {
                                    String message = responseResultException.getMessage();
                                    if (message != null) {
                                        DialogHelper.showActivityDialogWithMessage(LoginWebViewActivity.this, message, buildExternalUrlListener(responseResultException.getLink()));
                                    }
                                }
                            } else if (tokenLoginResource.getException() instanceof NullBodyException) {
                                try {
                                    Throwable exception5 = tokenLoginResource.getException();
                                    JSONObject jSONObject = new JSONObject(exception5 != null ? exception5.getMessage() : null);
                                    String string = jSONObject.getString("message");
                                    final String string2 = jSONObject.getString("link");
                                    if (string != null) {
                                        DialogHelper.showActivityDialogWithMessage(LoginWebViewActivity.this, string, new ViewRestoreCallback() {
                                            @Override
                                            public void onViewRestored(View view, Bundle bundle) {
                                                getViewModel().initialize(LoginWebViewActivity.this);
                                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string2)));
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                LoginWebViewActivity.this.showDefaultError();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * A Kotlin Function0, so ThrottleKt.runDelayed can call it after its delay.
     */
    private final class NavigateToMainTask implements Function0<Unit> {
        NavigateToMainTask() {
        }

        @Override
        public Unit invoke() {
            launchMainWithScheme();
            return Unit.INSTANCE;
        }

        /**
         * Forwards the scheme under the same key readExtras reads, then opens MainActivity and
         * finishes this activity.
         */
        final void launchMainWithScheme() {
            Bundle bundle = new Bundle();
            bundle.putString("key_open_url_scheme", getOpenUrlScheme());
            openActivityWithFinish(MainActivity.class, bundle);
        }
    }

    /**
     * Captures the URL and the browser flag so openUrl can run later from the dialog callback.
     */
    private final ViewRestoreCallback createOpenUrlListener(final String str, final boolean z) {
        return new ViewRestoreCallback() {
            @Override
            public void onViewRestored(View view, Bundle bundle) {
                openUrl(str, z);
            }
        };
    }

    /**
     * Always opens the link through ACTION_VIEW in an outside app, never in AppWebViewActivity.
     */
    private final ViewRestoreCallback buildExternalUrlListener(final String str) {
        return new ViewRestoreCallback() {
            @Override
            public void onViewRestored(View view, Bundle bundle) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
        };
    }

    /**
     * True sends the URL to an outside app through ACTION_VIEW. False opens AppWebViewActivity
     * with the URL under "key_url" and request code 1000.
     */
    private final void openUrl(String str, boolean z) {
        if (z) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_url", str);
        ActivityOpener.Defaults.openActivity(this, AppWebViewActivity.class, 1000, bundle, 0, 8, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Ignores any result that is not a JwtToken. A token gets the same client id, "production"
     * environment and "Android" platform as in loginSuccessCallback before login is called.
     */
    private final WebViewDelegate.LoginCallback createLoginCallback() {
        return new WebViewDelegate.LoginCallback() {
            @Override
            public void onLoginResult(Object obj) {
                if (obj instanceof JwtToken) {
                    getViewModel().initialize(LoginWebViewActivity.this);
                    LoginManager viewModel = getViewModel();
                    JwtToken jwtToken = (JwtToken) obj;
                    String str = PantryUrl.INSTANCE.getClientId();
                    jwtToken.setClientId(str);
                    jwtToken.setPtsAppEnvironmentType("production");
                    jwtToken.setPlatform("Android");
                    viewModel.login(jwtToken, String.valueOf(126));
                }
            }
        };
    }

    /**
     * hideWebView and showWebView toggle the container. onReceivedError offers a reload of the
     * login URL, and onPageFinished recolours the system bars.
     */
    private final WebViewDelegate.ClientListener createWebViewClient() {
        return new WebViewDelegate.ClientListener() {
            @Override
            public void hideWebView() {
                FrameLayout frameLayout = (FrameLayout) LoginWebViewActivity.this.findCachedView(R.id.login_webview_container);
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            }

            @Override
            public void showWebView(WebView webView) {
                FrameLayout frameLayout = (FrameLayout) LoginWebViewActivity.this.findCachedView(R.id.login_webview_container);
                frameLayout.setVisibility(View.VISIBLE);
                ((FrameLayout) LoginWebViewActivity.this.findCachedView(R.id.login_webview_container)).removeAllViews();
                ((FrameLayout) LoginWebViewActivity.this.findCachedView(R.id.login_webview_container)).addView(webView);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // The reload runs only from the dialog callback, so a failed page stays on screen
                // until the user responds.
                DialogHelper.showActivityDialogWithCallback(LoginWebViewActivity.this, new ViewRestoreCallback() {
                    @Override
                    public void onViewRestored(View view, Bundle bundle) {
                        ((WebView) LoginWebViewActivity.this.findCachedView(R.id.login_webview)).loadUrl(PantryUrl.INSTANCE.getUrl());
                    }
                });
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the
                // version check.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = LoginWebViewActivity.this.getWindow();
                    window.setStatusBarColor(ContextCompat.getColor(LoginWebViewActivity.this, R.color.primary));
                    Window window2 = LoginWebViewActivity.this.getWindow();
                    window2.setNavigationBarColor(ContextCompat.getColor(LoginWebViewActivity.this, R.color.primary));
                }
            }
        };
    }

    /**
     * WebView runs JavaScript interface methods on a background thread, so the work is posted to
     * the UI thread; the view model and its LiveData streams are then used on the main thread. The
     * token string is decoded by JwtDecoder and then goes through the same steps as
     * createLoginCallback.
     */
    @JavascriptInterface
    public final void loginSuccessCallback(final String myRocketToken) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JwtToken jwtToken = JwtDecoder.INSTANCE.decode(myRocketToken);
                getViewModel().initialize(LoginWebViewActivity.this);
                LoginManager viewModel = getViewModel();
                String str = PantryUrl.INSTANCE.getClientId();
                jwtToken.setClientId(str);
                jwtToken.setPtsAppEnvironmentType("production");
                jwtToken.setPlatform("Android");
                viewModel.login(jwtToken, String.valueOf(126));
            }
        });
    }

    /**
     * Has no members; the DefaultConstructorMarker constructor only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
