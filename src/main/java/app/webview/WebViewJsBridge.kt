/*
 * gives page script two calls: close runs the onClose callback, and webViewXAgent returns the view
 * model's agent string directly to JavaScript.
 */
package app.webview

import android.webkit.JavascriptInterface
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel

class WebViewJsBridge(
    private val webViewViewModel: WebViewViewModel,
    private val onClose: () -> Unit
) {
    @JavascriptInterface
    fun close() {
        onClose()
    }

    @JavascriptInterface
    fun webViewXAgent(): String = webViewViewModel.webViewXAgent()
}
