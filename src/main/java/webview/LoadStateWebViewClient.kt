/*
 * Turns WebView callbacks into calls on a shared WebViewState so that a page load can be tracked
 * from start to visible content or failure. onPageStarted opens a load, and onPageCommitVisible
 * and onPageFinished report visible content. Main-frame errors, HTTP errors, SSL errors and, where
 * supported, committed error pages report failure. Each report carries the web view's current and
 * original URLs. observeCommittedErrorPages must be called separately with the web view before the
 * navigation-client path reports anything.
 */
package webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.OptIn
import androidx.webkit.Navigation
import androidx.webkit.Page
import androidx.webkit.WebNavigationClient
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

@SuppressLint("MissingOnRenderProcessGone")
open class LoadStateWebViewClient(
    protected val loadState: WebViewState,
) : WebViewClient() {

    /**
     * Both helpers read url and originalUrl from the receiver at call time, so they report
     * whatever the web view holds when the callback fires.
     */
    private fun WebView.notifyContentVisible(resourceUrl: String?) {
        loadState.onContentVisible(
            url = resourceUrl ?: return,
            expectedUrl = url,
            previousUrl = originalUrl,
        )
    }

    private fun WebView.notifyPageFailed(resourceUrl: String?) {
        loadState.onPageFailed(
            url = resourceUrl,
            expectedUrl = url,
            previousUrl = originalUrl,
        )
    }

    // Reports navigations that ended in a committed error page as failures.
    @OptIn(WebNavigationClient.ExperimentalNavigationCallback::class)
    fun observeCommittedErrorPages(view: WebView) {
        // On WebView builds without the navigation client feature, nothing is registered and
        // committed error pages go unreported by this path.
        if (!WebViewFeature.isFeatureSupported("WEB_VIEW_NAVIGATION_CLIENT_BASIC_USAGE")) return

        WebViewCompat.setWebNavigationClient(
            view,
            object : WebNavigationClient {
                override fun onNavigationCompleted(navigation: Navigation) {
                    if (navigation.didCommitErrorPage()) {
                        // This reports view.url rather than any URL from the navigation, so the
                        // failure names the page the web view shows when the navigation completes.
                        view.notifyPageFailed(resourceUrl = view.url)
                    }
                }

                override fun onNavigationStarted(navigation: Navigation) = Unit
                override fun onNavigationRedirected(navigation: Navigation) = Unit
                override fun onPageDeleted(page: Page) = Unit
                override fun onPageDomContentLoadedEventFired(page: Page) = Unit
                override fun onPageLoadEventFired(page: Page) = Unit
                override fun onFirstContentfulPaint(page: Page) = Unit
            },
        )
    }

    override fun onPageCommitVisible(view: WebView, url: String) =
        view.notifyContentVisible(resourceUrl = url)

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // When a finish arrives after the status has left Loading, it adds no further report.
        if (loadState.status != LoadStatus.Loading) return
        if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
            // The URLs are captured now because the visual state callback runs later, when the web
            // view may be on another page. navigationId is sent as the request id and returns as
            // notificationId, so the state can match the callback to its load.
            val currentPageUrl = view.url
            val originalPageUrl = view.originalUrl
            WebViewCompat.postVisualStateCallback(view, loadState.navigationId) { notificationId ->
                loadState.onContentVisible(
                    url = url,
                    expectedUrl = currentPageUrl,
                    previousUrl = originalPageUrl,
                    navigationId = notificationId,
                )
            }
        } else {
            // Treat as if content is visible for older android apis.
            view.notifyContentVisible(resourceUrl = url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadState.onPageStarted(url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Failures of subresources such as images or scripts are ignored; only the main document's
        // failure fails the page.
        if (request.isForMainFrame) {
            view.notifyPageFailed(resourceUrl = request.url.toString())
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        if (request.isForMainFrame) {
            loadState.onPageFailed(
                url = request.url.toString(),
                expectedUrl = view.url,
                previousUrl = view.originalUrl,
                strict = true,
            )
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ) {
        // There is no main-frame check here, so an SSL error on any resource marks the page
        // failed. super then applies the default handling, which cancels the request.
        loadState.onPageFailed(
            url = error.url,
            expectedUrl = view.url,
            previousUrl = view.originalUrl,
            false,
        )
        super.onReceivedSslError(view, handler, error)
    }

    @Suppress("DEPRECATION") // We still need to listen to this callback for older sdk versions.
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // From API 23 the request-based overload reports errors, so this overload acts only on
        // older versions and no failure is reported twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.notifyPageFailed(resourceUrl = failingUrl)
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
