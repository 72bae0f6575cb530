/*
 * Implements WebViewCallback with empty methods, and AppWebViewActivity hands it to the delegate
 * so page start, finish, load and error events do nothing.
 */
package com.braravia.common.widgets;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.common.WebViewDelegate.WebViewCallback;

public final class EmptyWebViewCallback implements WebViewCallback {

    /**
     * Package-private, so only classes in this package, such as AppWebViewActivity, can create it.
     */
    EmptyWebViewCallback() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onPageLoaded(WebView webView) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

}
