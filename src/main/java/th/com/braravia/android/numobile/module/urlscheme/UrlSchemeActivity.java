/*
 * Routes an incoming deep-link URI from the launching intent: pay-bill links go to the login web
 * view with a marker extra, and cancel or confirm links go to the in-app web view with a web URL
 * taken from the URI. The activity then finishes whether or not a pattern matched.
 */
package th.com.braravia.android.numobile.module.urlscheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braravia.common.widgets.AppWebViewActivity;

import app.common.UrlSchemeHandler;

import th.com.braravia.android.numobile.module.login.LoginWebViewActivity;

public final class UrlSchemeActivity extends AppCompatActivity {

    public static final class Companion {
        private Companion() {}

    }

    static {
        new Companion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent data, or a URI matching none of the three checks, nothing is started and
        // the activity just closes.
        if (this.getIntent() != null) {
            Intent intent = this.getIntent();
            if (intent.getData() != null) {
                intent = this.getIntent();
                Uri urlScheme = intent.getData();
                if (UrlSchemeHandler.INSTANCE.isPayBillUrl(urlScheme.toString())) {
                    this.openLoginWebView("open_summary_payment");
                } else if (UrlSchemeHandler.INSTANCE.isRlpCancelUrl(urlScheme.toString())) {
                    this.openWebView(urlScheme);
                } else if (UrlSchemeHandler.INSTANCE.isRlpConfirmUrl(urlScheme.toString())) {
                    this.openWebView(urlScheme);
                }
            }
        }

        // This finish runs on every path, so the activity does not stay on the back stack.
        this.finish();
    }

    /**
     * Back presses do nothing during the brief life of this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private final void openLoginWebView(String openUrlScheme) {
        Intent loginIntent = new Intent(this, LoginWebViewActivity.class);
        loginIntent.putExtra("key_open_url_scheme", openUrlScheme);
        this.startActivity(loginIntent);
        this.finish();
    }

    private final void openWebView(Uri urlScheme) {
        // Cancel and confirm links share this path and pass the extracted address under key_url.
        String webUrl = UrlSchemeHandler.INSTANCE.extractWebUrl(urlScheme);
        Bundle bundle = new Bundle();
        bundle.putString("key_url", webUrl);
        Intent intent = new Intent(this, AppWebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(805306368);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }
}
