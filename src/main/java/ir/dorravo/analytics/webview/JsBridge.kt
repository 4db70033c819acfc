/*
 * Parses JSON strings into maps and calls named JavaScript functions in a WebView with one string
 * argument.
 */
package ir.dorravo.analytics.webview

import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal object JsBridge {
    private val moshi by lazy { Moshi.Builder().build() }

    /**
     * Throws IOException on malformed JSON. The Moshi instance is built on first use.
     */
    @Throws(IOException::class)
    fun parseJson(json: String): Map<String, Any>? =
        moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
            .fromJson(json)

    /**
     * A null WebView is ignored. Otherwise the call is posted to run on the view's UI thread.
     */
    fun callJavaScript(webView: WebView?, name: String, extra: String) {
        if (webView == null) return
        webView.post { runJavaScript(name, extra, webView) }
    }

    private fun runJavaScript(name: String, extra: String, webView: WebView) {
        // Escape the value so it stays inside the single-quoted JavaScript string literal
        val escaped = extra.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are escaped before quotes so the added escapes are not doubled. For name f
        // and extra a'b, this loads javascript:f('a\'b');
        webView.loadUrl("javascript:$name('$escaped');")
    }
}
