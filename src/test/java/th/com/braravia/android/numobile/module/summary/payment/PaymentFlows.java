package th.com.braravia.android.numobile.module.summary.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.common.widgets.AppWebViewActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.testing.TestApp;
import th.com.braravia.android.numobile.main.MainActivity;
import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

/**
 * Test support for the payment screens: sign-in, the list rows, and the part the web pages play (under Robolectric a
 * WebView runs no page): the gateway's self-posting form and the Rabbit LINE Pay page are fetched from the stand-in,
 * and the URL they end on is handed to the app's web view client, as a browser would.
 */
public final class PaymentFlows {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private PaymentFlows() {
    }

    /** Signs in on the login screen with the stand-in's token and opens the main screen. */
    public static MainActivity signIn(BackendServer backend) {
        TestApp.onWifi();
        return TestApp.signIn(backend);
    }

    /** Signs in on the login screen with the stand-in's token; the main screen it asks for is not started. */
    public static void signInOnly(BackendServer backend) {
        TestApp.onWifi();
        LoginWebViewActivity login = Robolectric.buildActivity(LoginWebViewActivity.class).setup().get();
        login.loginSuccessCallback(backend.issueToken());
        TestApp.waitUntil(() -> TestApp.isNext(MainActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lays the list out tall enough for every row to be bound. */
    public static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.activity_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Clicks the first view with this id among the bound rows. */
    public static void clickInList(Activity activity, int id) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                view.performClick();
                TestApp.waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no row with " + activity.getResources().getResourceEntryName(id));
    }

    /** Presses the first button of the alert dialog the activity shows. */
    public static void confirmDialog(FragmentActivity activity) {
        TestApp.waitUntil(() -> true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.dialog_simple_button_1) != null) {
                fragment.getView().findViewById(R.id.dialog_simple_button_1).performClick();
                TestApp.waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Plays the gateway page: posts the self-submitting form the app built, returns the gateway's result page. */
    public static String postGatewayForm(String html) throws IOException {
        Matcher action = Pattern.compile("action='([^']*)'").matcher(html);
        assertTrue(action.find());
        FormBody.Builder form = new FormBody.Builder();
        Matcher input = Pattern.compile("<input type='hidden' name='([^']*)'\\s+value='([^']*)'>").matcher(html);
        while (input.find()) {
            form.add(unescape(input.group(1)), unescape(input.group(2)));
        }
        Request request = new Request.Builder().url(unescape(action.group(1))).post(form.build()).build();
        return HTTP.newCall(request).execute().body().string();
    }

    /** Plays a page the web view was asked to load, e.g. Rabbit LINE Pay's. */
    public static String get(String url) throws IOException {
        return HTTP.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** The URL a result page sends the browser on to. */
    public static String returnUrl(String page) {
        Matcher link = Pattern.compile("id='return' href='([^']*)'").matcher(page);
        assertTrue(page, link.find());
        return unescape(link.group(1));
    }

    private static String unescape(String s) {
        return s.replace("&amp;", "&").replace("&#39;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">");
    }

    /** Hands a URL the page navigates to to the app's own web view client, as the WebView would. */
    public static void navigate(AppWebViewActivity web, String url) {
        WebView webView = web.findViewById(R.id.webview);
        assertNotNull(webView);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        TestApp.waitUntil(() -> true);
    }

    /** Hands the result the finished activity set back to the activity that started it. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        TestApp.waitUntil(() -> true);
    }
}
