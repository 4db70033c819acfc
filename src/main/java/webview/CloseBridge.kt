/*
 * Exposes close() to page JavaScript and posts each call to the main looper, so onClose runs on
 * the main thread instead of the thread that invokes JavaScript interface methods.
 */
package webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * JavaScript interface that lets a web page ask the host to close it.
 */
public class CloseBridge internal constructor(
    private val onClose: () -> Unit
) {

    /**
     * Calling this function in web context will run on the main thread and hit [onClose] lambda
     * you gave on your declaration.
     */
    @JavascriptInterface
    public fun close() {
        Handler(Looper.getMainLooper()).post {
            onClose()
        }
    }
}
