/*
 * Hosts a domain's web UI in a WebView, timing its first full load, reporting load and HTTP
 * failures, and choosing between keeping a navigation in the view and handing it to an external
 * browser. When a page of the domain starts, a script is injected that calls Android.loadPage on
 * the window load event, and a time-to-interactive event is started; loadPage ends that event and
 * sets pageLoaded, after which neither callback starts or ends it again. Load, HTTP, SSL and
 * render-process failures are logged under keys built from errorPrefix and reported to the view
 * model. Pending history clears requested through the view model are applied after each finished
 * page.
 */
package webview2

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.annotation.RequiresApi

import org.koin.java.KoinJavaComponent.inject
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker as PerformanceTracker
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel
import webview.LoadStateWebViewClient
import webview.WebViewState

/**
 * WebView client for the hosted super-app UI.
 *
 * Delegates navigation decisions (deciding whether a requested URL belongs to this
 * instance vs. must be opened in an external browser) to [canHoldUrl] / [openInBrowser]
 * callbacks provided by the caller.
 */
class SuperAppWebViewClient(
    private val domainName: String,
    private val canHoldUrl: (Uri) -> Boolean,
    private val openInBrowser: (Uri) -> Unit,
    private val webViewViewModel: WebViewViewModel,
    loadState: WebViewState = WebViewState(),
) : LoadStateWebViewClient(loadState) {

    /**
     * Resolved lazily through Koin the first time an error is logged.
     */
    private val logger: ErrorLogger by inject(ErrorLogger::class.java)

    /**
     * Only loadPage sets this to true; nothing in this class resets it, so timing covers just the
     * first full load.
     */
    private var pageLoaded = false

    /**
     * A null URI gives false, so such a navigation is treated as one the view cannot keep.
     */
    private fun canHandleUrl(uri: Uri?): Boolean = uri?.let { canHoldUrl(it) } ?: false

    /**
     * For a domainName of "food" this is "food_error", which prefixes every logged error key.
     */
    private val errorPrefix = "${domainName}_error"

    /**
     * Gates every debug Log call in this class.
     */
    private var debugEnabled = false

    /**
     * Called once the hosted page is fully loaded. Ends the page load performance event.
     */
    fun loadPage() {
        PerformanceTracker.endEvent(EmbraceMoment.WebTtiMoment(domainName))
        pageLoaded = true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (debugEnabled) Log.d("SA_WEB", "onLoadResource: $url")
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (debugEnabled) Log.d("SA_WEB", "onPageFinished: $url")

        // The host and the full URL must both contain domainName, and the page must report
        // progress 100. This gives a second way to end timing when the injected load listener has
        // not done so yet.
        if (Uri.parse(url).host.toString().contains(domainName) && url.contains(domainName) && !pageLoaded) {
            if (view.progress == 100) {
                loadPage()
            }
        }

        // Clearing here, after the page finishes, removes the history the view holds up to that
        // point, and the flag is then turned off so the clear happens only once.
        if (webViewViewModel.hasPendingClearHistory()) {
            view.clearHistory()
            webViewViewModel.disablePendingClearHistory()
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (debugEnabled) Log.d("SA_WEB", "onPageStarted: $url")

        // This check uses only the URL, not the host as onPageFinished does. The event may be
        // started again on later page starts until pageLoaded is set.
        if (url.contains(domainName) && !pageLoaded) {
            view.evaluateJavascript(
                """
             window.addEventListener("load", function() {
                Android.loadPage();
              });""", null
            )

            PerformanceTracker.startEvent(EmbraceMoment.WebTtiMoment(domainName))
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
        if (debugEnabled) Log.e("SA_WEB", "onReceivedClientCertRequest: ${request?.host}")
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {

        if (debugEnabled) Log.e("SA_WEB", "onReceivedError: ${error.description} url:${request.url} isRedirect:${request.isRedirect}")
        // With an errorCode that ERROR_MAP maps to "Timed_Out", the key becomes
        // "food_error_Timed_Out" for a domainName of "food". An unmapped code yields "error_" plus
        // the code.
        logger.logError(
            errorPrefix + "_" + errorName(error.errorCode),
            mapOf("description" to error.description.toString())
        )
        // Only the path of the failed request is passed, not its host or query.
        webViewViewModel.loadError(errorName(error.errorCode), request.url.path.toString())
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (debugEnabled) Log.d("", "onReceivedHttpAuthRequest: $handler")
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (debugEnabled) Log.e("SA_WEB", "onReceivedError: ${errorResponse.statusCode}")
        webViewViewModel.apiFailed(errorResponse.statusCode, request.url.path.toString())
        // A 404 for a domainName of "food" is logged as "food_error_Http_404" with the code and
        // path as attributes.
        logger.logError(
            errorPrefix + "_Http_" + errorResponse.statusCode,
            mapOf("code" to errorResponse.statusCode.toString(), "path" to request.url.path.toString())
        )
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        if (debugEnabled) Log.d("SA_WEB", "onLoadResource: $realm  $account  $args")
        super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (debugEnabled) Log.e("SA_WEB", "onReceivedSslError: ${error.url}")
        logger.logError(errorPrefix + "_SslError", emptyMap())
        // The reported value is the URL of the failing certificate check, whereas the other error
        // handlers pass a request path.
        webViewViewModel.loadError("SslError", error.url.toString())
        super.onReceivedSslError(view, handler, error)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (debugEnabled) Log.w("SA_WEB", "onRenderProcessGone: $detail")
        // The view model is told only about crashes, yet every loss of the render process is
        // logged below. A null detail logs isCrashed as "null".
        if (detail?.didCrash() == true) {
            webViewViewModel.ventureCrashed()
        }
        logger.logError(
            errorPrefix + "_RenderProcessGone",
            mapOf("isCrashed" to (detail?.didCrash()).toString())
        )
        return super.onRenderProcessGone(view, detail)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        if (debugEnabled) Log.d("", "onTooManyRedirects: $cancelMsg")
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }


    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // WebResourceRequest.isRedirect needs API 24, so that version check guards the read.
        if (debugEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Log.d("SA_WEB", "shouldOverrideUrlLoading: isRedirect ${request?.isRedirect}")

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (debugEnabled) Log.d("SA_WEB", "shouldOverrideUrlLoading: $url")
        return super.shouldOverrideUrlLoading(view, url)
    }


    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        if (debugEnabled) Log.d("SA_WEB", "shouldOverrideUrlLoading: ${request.url}")

        // Any Throwable from canHoldUrl or openInBrowser falls back to the parent's decision
        // instead of failing the navigation.
        return try {
            if (canHandleUrl(request.url)) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                openInBrowser(request.url)
                // Returning true stops the WebView from loading a URL that was sent to the
                // external browser.
                true
            }
        } catch (ex: Throwable) {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (debugEnabled)
            Log.d("SA_WEB", "shouldInterceptRequest: $url")
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Codes missing from ERROR_MAP are named "error_" followed by the number.
     */
    private fun errorName(code: Int): String =
        ERROR_MAP[code] ?: "error_$code"

    companion object {
        /**
         * The keys are the ERROR_ constants inherited from WebViewClient; the names here are used
         * in both logged keys and view-model reports.
         */
        private val ERROR_MAP = mapOf(
            ERROR_AUTHENTICATION to "Auth",
            ERROR_BAD_URL to "",
            ERROR_CONNECT to "Failed_To_Connect",
            ERROR_FAILED_SSL_HANDSHAKE to "SSL",
            ERROR_FILE to "Generic_File",
            ERROR_FILE_NOT_FOUND to "File_Not_Found",
            ERROR_HOST_LOOKUP to "Host_Lookup",
            ERROR_IO to "",
            ERROR_PROXY_AUTHENTICATION to "Proxy",
            ERROR_REDIRECT_LOOP to "Redirect",
            ERROR_TIMEOUT to "Timed_Out",
            ERROR_TOO_MANY_REQUESTS to "Too_Many",
            ERROR_UNKNOWN to "Unknown",
            ERROR_UNSAFE_RESOURCE to "Unsafe_Resource",
            ERROR_UNSUPPORTED_AUTH_SCHEME to "Auth_UNSUPPORTED",
            ERROR_UNSUPPORTED_SCHEME to "Unsupported_URL"
        )
    }
}
