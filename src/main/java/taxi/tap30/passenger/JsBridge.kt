package taxi.tap30.passenger

import android.webkit.JavascriptInterface
import webview.ServiceWebViewClient

class JsBridge(private val webClient: ServiceWebViewClient) {
    @JavascriptInterface
    fun loadPage() {
        webClient.loadPage()
    }
}
