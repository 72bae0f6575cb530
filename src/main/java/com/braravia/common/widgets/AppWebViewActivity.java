/*
 * Shows either a supplied HTML body or a URL in a WebView, configured entirely from Intent extras.
 * setupView rejects a launch that has neither, attaches the deep-link helper and opens a deep link
 * that carries a token from RedirectSettings. setupData wires the toolbar, attaches
 * WebViewDelegate with its listeners, exposes this activity to page scripts as rocketApp, and
 * loads the content, preferring the HTML body. Back presses walk the WebView history before
 * leaving the screen. In mode 2, a URL scheme result from the delegate finishes the activity with
 * that result.
 */
package com.braravia.common.widgets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.braravia.common.utils.urlscheme.UrlSchemeResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import app.resources.ResourceIds;
import app.data.repository.base.preference.RedirectSettings;
import app.base.BaseHttpActivity;
import app.common.UrlSchemeHandler;
import app.common.WebViewDelegate;
import app.common.WebViewDelegate.TitleListener;
import app.common.WebViewDelegate.UrlSchemeListener;
import app.common.WebViewDelegate.WebViewCallback;
import lib.core.deeplink.client.DeepLinkHelper;
import lib.core.deeplink.client.RocketParams;
import timber.log.Timber;

public final class AppWebViewActivity extends BaseHttpActivity {

    /**
     * Map from view id to view, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Built with the activity here but only bound to the WebView in setupData.
     */
    private final WebViewDelegate webViewHelper = new WebViewDelegate(this);


    private final RedirectSettings tokenManager = RedirectSettings.Companion.getInstance();
    private final DeepLinkHelper deepLinkHelper = DeepLinkHelper.getInstance();

    static {
        new Companion(null);
    }

    /**
     * Every extras getter calls getExtras() directly, so the activity must be started with an
     * extras bundle. The mode defaults to 1, and only mode 2 changes behaviour, in
     * createUrlSchemeListener.
     */
    public final int getMode() {
        Intent intent = this.getIntent();
        return intent.getExtras().getInt("key_mode", 1);
    }

    public final String getUrl() {
        Intent intent = this.getIntent();
        return intent.getExtras().getString("key_url");

    }

    /**
     * Defaults to true; setupData passes it to setHandleError.
     */
    public final boolean isHandleError() {
        Intent intent = this.getIntent();
        return intent.getExtras().getBoolean("key_handle_error", true);
    }

    /**
     * Defaults to false; setupData passes it to setOpenDefault after start.
     */
    public final boolean isOpenDefault() {
        Intent intent = this.getIntent();
        return intent.getExtras().getBoolean("key_open_default", false);
    }

    private final TitleListener createTitleListener() {
        return new TitleListener() {

            @Override
            public void onTitleChanged(String title) {
                // The page's own title reaches the toolbar only when no key_title extra was given,
                // so an explicit title is never overwritten.
                if (AppWebViewActivity.this.getPageTitle() == null) {
                    ((AppToolbar) AppWebViewActivity.this._$_findCachedViewById(ResourceIds.webview_toolbar)).setTitle(title);
                }

            }
        };
    }

    private final UrlSchemeListener createUrlSchemeListener() {
        return new UrlSchemeListener() {

            @Override
            public void onUrlSchemeResult(Object result) {
                // A result of any other type, or any result outside mode 2, is ignored and the
                // page stays open.
                if (result instanceof UrlSchemeResult && AppWebViewActivity.this.getMode() == 2) {
                    UrlSchemeHandler.INSTANCE.finishWithResult(AppWebViewActivity.this, (UrlSchemeResult) result);
                }

            }
        };
    }

    private final WebViewCallback createWebViewCallback() {
        // Supplies the no-op EmptyWebViewCallback, so page events cause no extra work here.
        return new EmptyWebViewCallback();
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        // Either a URL or an HTML body is required; with neither, setup stops with a
        // NullPointerException before the helper is attached.
        if (this.getUrl() == null && this.getHtmlBody() == null) {
            throw new NullPointerException("URL cannot null. Please sent URL via KEY_URL");
        } else {
            this.deepLinkHelper.attach(this);
            DeepLinkHelper helper = this.deepLinkHelper;
            Uri uri = Uri.parse("https://portal.example");
            // The deep link carries a single parameter, rocketToken, whose value is the current
            // getKeyOne token.
            RocketParams params = new RocketParams();
            params.setName("rocketToken");
            params.setValue(this.tokenManager.getKeyOne());
            helper.openDeepLink(uri, CollectionsKt.listOf(params));
        }
    }

    /**
     * Checks the cache first and on a miss calls findViewById and stores the result. A null result
     * is stored too, but it still counts as a miss, so that id is looked up again on the next
     * call. For example, the first webview_toolbar lookup queries the layout and the second
     * returns the cached view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        super.setupData(savedInstanceState);
        ((AppToolbar) this._$_findCachedViewById(ResourceIds.webview_toolbar)).setBackAction(this);
        String pageTitle = this.getPageTitle();
        if (pageTitle != null) {
            ((AppToolbar) this._$_findCachedViewById(ResourceIds.webview_toolbar)).setTitle(pageTitle);
        }

        // The delegate is attached to the layout's WebView before any listener is set and before
        // start is called.
        WebViewDelegate.attach$default(this.webViewHelper, (WebView) this._$_findCachedViewById(ResourceIds.webview), null, 2, null);
        this.webViewHelper.setHandleError(this.isHandleError());
        this.webViewHelper.setUrlSchemeListener(this.createUrlSchemeListener());
        this.webViewHelper.setCallback(this.createWebViewCallback());
        this.webViewHelper.setTitleListener(this.createTitleListener());
        this.webViewHelper.start();
        this.webViewHelper.setOpenDefault(this.isOpenDefault());
        // Exposes openDeviceBrowser to the page's JavaScript.
        ((WebView) this._$_findCachedViewById(ResourceIds.webview)).addJavascriptInterface(this, "rocketApp");
        DeepLinkHelper message = this.deepLinkHelper;
        Uri port = Uri.parse("https://portal.example");
        // Logs the URL the deep-link helper builds for the portal address, at debug level.
        Timber.d(message.buildUrl(port).toString());
        // The HTML body wins when both extras are set. It is encoded from UTF-8 bytes to Base64
        // without padding and passed with the "base64" encoding argument, so loadData decodes it
        // rather than reading the markup as plain text.
        if (getHtmlBody() != null) {
            ((WebView) this._$_findCachedViewById(ResourceIds.webview)).loadData(Base64.encodeToString(this.getHtmlBody().getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        } else {
            // This branch loads nothing only if both extras are absent, which setupView has
            // already rejected.
            if (getUrl() != null) {
                ((WebView) this._$_findCachedViewById(ResourceIds.webview)).loadUrl(this.getUrl());
            }
        }

    }



    public final String getPageTitle() {
        Intent intent = this.getIntent();
        return intent.getExtras().getString("key_title");
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, two back presses return through those pages and
        // the third falls through to the base class.
        if (((WebView) this._$_findCachedViewById(ResourceIds.webview)).canGoBack()) {
            ((WebView) this._$_findCachedViewById(ResourceIds.webview)).goBack();
        } else {
            super.onBackPressed();
        }

    }

    @JavascriptInterface
    public final void openDeviceBrowser(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // With the component and selector cleared, the target app is chosen only from the VIEW
        // action, the URL and the BROWSABLE category. If no app matches, startActivity throws
        // ActivityNotFoundException.
        intent.setComponent(null);
        intent.setSelector(null);
        this.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Returns null when the key_html_body extra is absent, which sends setupData to the URL
     * branch.
     */
    public final String getHtmlBody() {
        Intent intent = this.getIntent();
        return intent.getExtras().getString("key_html_body");
    }

    /**
     * Has no members; the static block creates one instance and discards it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    }
