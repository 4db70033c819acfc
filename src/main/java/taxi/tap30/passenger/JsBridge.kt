/*
 * Exposes one loadPage call to page JavaScript, forwarding it unchanged to the web client it
 * wraps.
 */
package taxi.tap30.passenger

import android.webkit.JavascriptInterface
import webview2.SuperAppWebViewClient as ServiceWebViewClient

class JsBridge(private val webClient: ServiceWebViewClient) {
    @JavascriptInterface
    fun loadPage() {
        webClient.loadPage()
    }
}
