/*
 * Adds start and finish callbacks for each page load on top of the deep-link client's handling.
 */
package webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView

internal class PageLoadWebViewClient(
    context: Context,
    private val pageStartedAction: () -> Unit,
    private val pageFinishedAction: () -> Unit
) : DeepLinkWebViewClient(context) {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // The parent client's handling runs first, so each callback runs after the base behaviour
        // for that event.
        super.onPageStarted(view, url, favicon)
        pageStartedAction()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedAction()
    }
}
