/*
 * Wipes web browsing state for the app at logout. execute removes all cookies through the injected
 * cookie store, then clears WebStorage data. On API 28 and above it also queues the WebView
 * cleanup on the main looper, so cache, history and form data are cleared only after execute has
 * returned.
 */
package app.account.logout

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.annotation.RequiresApi

import app.cookies.CookieStore

class ClearWebViewData(private val context: Context, private val cookieManager: CookieStore) {
    fun execute() {
        removeAllCookies()
        // Below API 28 cache, history and form data are left as they are, because
        // Handler.createAsync exists only from API 28.
        if (SDK_INT >= VERSION_CODES.P) {
            postClearWebView()
        }
        clearWebStorage()
    }


    private fun clearCacheAndHistory(webView: WebView) {
        // Passing true removes the on-disk cache files as well as the in-memory cache.
        webView.clearCache(true)
        webView.clearHistory()
    }

    private fun removeAllCookies() {
        cookieManager.removeAllCookies()
    }

    private fun clearFormData(webView: WebView) {
        webView.clearFormData()
    }

    private fun clearWebStorage() {
        WebStorage.getInstance().deleteAllData()
    }

    // The WebView is created and cleared on the main looper.
    @RequiresApi(28)
    private fun postClearWebView() {
       Handler.createAsync(Looper.getMainLooper()).post {
           clearWebView()
       }
    }

    private fun clearWebView() {
        // The WebView is never attached or kept, and serves only as a handle for the clear calls.
        WebView(context).apply {
            clearCacheAndHistory(this)
            clearFormData(this)
        }
    }
}
