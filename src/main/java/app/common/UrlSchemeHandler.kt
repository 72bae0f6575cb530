/*
 * Recognises app-specific and web URLs, pulls values out of their query strings, and routes them
 * either to a web view screen or back to a calling screen as a result. The prefix checks classify
 * a raw string. `parseRocket`, `extractWebUrl` and `parseQueryParams` extract values from it.
 * `openUrl` and `openHtml` pack a `Bundle` with the mode, the content and an error flag, then
 * start `AppWebViewActivity` with request code `RC_WEBVIEW`; `toParamMap` and `buildRedirectHtml`
 * can produce that HTML. `finishWithResult` stores a `UrlSchemeResult` under
 * `KEY_URLSCHEME_RESULT` and `extractResult` reads it back, so both must keep using the same key.
 */
package app.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import androidx.fragment.app.FragmentActivity
import com.braravia.common.module.payment.network.model.response.data.Params
import com.braravia.common.utils.urlscheme.RocketInfo
import com.braravia.common.utils.urlscheme.UrlSchemeResult
import com.braravia.common.widgets.AppWebViewActivity
import com.braravia.library.base.delegate.ActivityOpener
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

object UrlSchemeHandler {
    private const val KEY_URLSCHEME_RESULT = "key_urlscheme_result"
    private const val KEY_MODE = "key_mode"
    private const val KEY_URL = "key_url"
    private const val KEY_HTML_BODY = "key_html_body"
    private const val KEY_HANDLE_ERROR = "key_handle_error"
    private const val RC_WEBVIEW = 1000
    private const val RC_URLSCHEME = 1100

    private fun queryParam(uri: Uri, key: String): String? = uri.getQueryParameter(key)

    fun isRocketUrl(url: String): Boolean = url.startsWith("rocket://")

    fun parseRocket(url: String): RocketInfo? {
        val uri = Uri.parse(url)
        val rocket = uri.getQueryParameter("rocket")
        val parts = rocket?.split("|") ?: return null
        if (parts.size != 3) return null
        return RocketInfo(parts[0], parts[1], parts[2], uri.getQueryParameter("refTransactionId"))
    }

    /**
     * The `url` parameter is decoded with `URLDecoder` and must then match `Patterns.WEB_URL`,
     * otherwise null is returned; malformed percent escapes raise `IllegalArgumentException`,
     * which also yields null.
     */
    fun extractWebUrl(uri: Uri): String? {
        return try {
            val raw = queryParam(uri, "url")
            if (raw != null) {
                val decoded = URLDecoder.decode(raw, "UTF-8")
                if (!Patterns.WEB_URL.matcher(decoded).matches()) return null
                decoded
            } else {
                null
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Builds a page whose hidden form posts the given params to url as soon as it loads.
    fun buildRedirectHtml(url: String, params: Map<String, String>): String {
        val builder = StringBuilder()
        builder.append("<!DOCTYPE html><html><body>")
        // The action and input names are HTML-escaped, while values are URL-encoded through
        // `encodeUrl` before going into the attribute.
        builder.append("<form id='redirect-form' style='display:none;' action='${TextUtils.htmlEncode(url)}' method='POST'>")
        for ((name, value) in params) {
            try {
                // A parameter whose encoding throws is left out and the remaining ones are still
                // written.
                val encodedValue = encodeUrl(value)
                builder.append("<input type='hidden' name='${TextUtils.htmlEncode(name)}'  value='$encodedValue'>")
            } catch (e: Exception) {
            }
        }
        builder.append("<input type='submit'></form>")
        builder.append("<script type='text/javascript'>window.onload =  function(){document.getElementById('redirect-form').submit();}</script>")
        builder.append("</body></html>")
        return builder.toString()
    }

    /**
     * `openUrl` and `openHtml` send the same mode and request code; they differ only in whether
     * the content travels under `KEY_URL` or `KEY_HTML_BODY`.
     */
    fun openUrl(opener: ActivityOpener, url: String, handleError: Boolean = true) {
        val bundle = Bundle().apply {
            putInt(KEY_MODE, 2)
            putString(KEY_URL, url)
            putBoolean(KEY_HANDLE_ERROR, handleError)
        }
        opener.openActivity(AppWebViewActivity::class.java, RC_WEBVIEW, bundle, -1)
    }

    fun openHtml(opener: ActivityOpener, html: String, handleError: Boolean = true) {
        val bundle = Bundle().apply {
            putInt(KEY_MODE, 2)
            putString(KEY_HTML_BODY, html)
            putBoolean(KEY_HANDLE_ERROR, handleError)
        }
        opener.openActivity(AppWebViewActivity::class.java, RC_WEBVIEW, bundle, -1)
    }

    /**
     * Pairs with a null name or value are skipped, a duplicate name keeps its last value, and a
     * null list gives an empty map.
     */
    fun toParamMap(params: List<Params>?): Map<String, String> {
        val map = HashMap<String, String>()
        if (params != null) {
            for (param in params) {
                val name = param.name
                val value = param.value
                if (name != null && value != null) {
                    map[name] = value
                }
            }
        }
        return map
    }

    fun finishWithResult(activity: FragmentActivity, result: UrlSchemeResult) {
        val intent = Intent().apply {
            putExtra(KEY_URLSCHEME_RESULT, result)
        }
        // `RC_URLSCHEME` is passed as the result code, so the caller receives 1100 as `resultCode`
        // together with the intent.
        activity.setResult(RC_URLSCHEME, intent)
        activity.finish()
    }

    fun isPayBillUrl(url: String): Boolean {
        return url.startsWith("numobile://pay-bill")
    }

    fun isLocalhostUrl(url: String): Boolean {
        return url.startsWith("http://localhost")
    }

    fun isRlpConfirmUrl(url: String): Boolean {
        return url.startsWith("numobile://rlp-confirm")
    }

    fun isRlpCancelUrl(url: String): Boolean {
        return url.startsWith("numobile://rlp-cancel")
    }

    fun isRlpAction(url: String): Boolean {
        return isRlpConfirmUrl(url) || isRlpCancelUrl(url)
    }

    fun extractResult(intent: Intent?): UrlSchemeResult? {
        // Reads the parcelable written by `finishWithResult`; a null intent or missing extras
        // gives null.
        return intent?.extras?.getParcelable(KEY_URLSCHEME_RESULT)
    }

    fun finishWithIntentResult(activity: FragmentActivity, intent: Intent) {
        val result = extractResult(intent)
        // Without a stored result the activity is not finished.
        if (result != null) {
            finishWithResult(activity, result)
        }
    }

    // Splits the query of url into decoded key/value pairs, keeping their order.
    fun parseQueryParams(url: String): Map<String, String> {
        // A string that `java.net.URL` cannot parse throws `MalformedURLException` to the caller.
        val uri = URL(url)
        val query = LinkedHashMap<String, String>()
        // A missing query becomes "", whose single empty piece `dropLastWhile` removes, giving an
        // empty map.
        val keyValues = (uri.query ?: "").split("&".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()

        for (keyValue in keyValues) {
            val index = keyValue.indexOf("=")
            // A piece without "=" maps to "", and repeated keys keep their first position but take
            // the last value: "a=1&b&a=2" gives {a=2, b=}.
            val key = URLDecoder.decode(if (index < 0) keyValue else keyValue.substring(0, index), "UTF-8")
            val value = if (index < 0) "" else URLDecoder.decode(keyValue.substring(index + 1), "UTF-8")
            query[key] = value
        }

        return query
    }

    fun encodeUrl(rawString: String): String {
        // Uses form encoding, so a space becomes "+" rather than "%20".
        return URLEncoder.encode(rawString, "UTF-8")
    }
}
