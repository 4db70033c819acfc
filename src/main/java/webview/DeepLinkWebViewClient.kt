package webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

internal open class DeepLinkWebViewClient(
    private val context: Context,
    loadState: WebViewState = WebViewState()
) : LoadStateWebViewClient(loadState) {

    // App deep links are handed to the system instead of being loaded in the web view.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the string "null", which matches neither scheme and so loads
        // normally.
        val reqUrl = request?.url.toString()
        if (reqUrl.startsWith("sollafen://") || reqUrl.startsWith("tap30://")) {
            return try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reqUrl)).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                context.startActivity(intent)
                true
            } catch (error: Throwable) {
                error.printStackTrace()
                // If starting the activity throws, returning false lets the web view try the URL
                // itself.
                false
            }
        }
        return false
    }
}
