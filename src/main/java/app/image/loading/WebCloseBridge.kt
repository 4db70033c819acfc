/*
 * Lets scripts in a web page call close(), which hands the request to the onClose callback given
 * by Kotlin code.
 */
package app.image.loading

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class WebCloseBridge(
    private val onClose: () -> Unit,
) {
    // Called from page scripts; the callback is run on the main thread.
    @JavascriptInterface
    fun close() {
        Handler(Looper.getMainLooper()).post { onClose() }
    }
}
