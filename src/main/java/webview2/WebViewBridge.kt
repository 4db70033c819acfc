/*
 * Exposes two methods to page JavaScript: close runs the host's callback, and webViewXAgent
 * returns the view model's value.
 */
package webview2

import android.webkit.JavascriptInterface
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel

class WebViewBridge(
    private val webViewViewModel: WebViewViewModel,
    private val onClose: () -> Unit
) {
    @JavascriptInterface
    fun close() {
        onClose.invoke()
    }

    @JavascriptInterface
    fun webViewXAgent(): String {
        return webViewViewModel.webViewXAgent()
    }
}
