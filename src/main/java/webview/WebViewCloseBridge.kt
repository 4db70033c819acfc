/*
 * Lets page JavaScript trigger onClose; interface calls arrive off the main thread, so close posts
 * onClose to the main looper.
 */
package webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class WebViewCloseBridge(private val onClose: () -> Unit) {
    @JavascriptInterface
    fun close() {
        Handler(Looper.getMainLooper()).post {
            onClose()
        }
    }
}
