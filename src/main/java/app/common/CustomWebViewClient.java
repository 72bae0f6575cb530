/*
 * Adds no behaviour to WebViewClient, so every callback keeps the platform default.
 */
package app.common;

import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

}
