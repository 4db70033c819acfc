/*
 * Bridges a WebView hosting one domain's web app to app-side navigation, telemetry and the view
 * model. Link taps are split between the WebView and an external browser using the `canHoldUrl`
 * predicate. A load-time moment is started in `onPageStarted` and ended in `loadPage`, which runs
 * either from the page's JavaScript load event or from `onPageFinished`. The `pageLoaded` flag
 * keeps both paths from firing once a load has been recorded. HTTP, network, SSL and renderer
 * failures are logged under a domain-prefixed name and forwarded to `WebViewViewModel`.
 */
package app.webview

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
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.feature.superapp.webview.WebViewViewModel

class SuperAppWebViewClient(
    private val domainName: String,
    private val canHoldUrl: (Uri) -> Boolean,
    private val openInBrowser: (Uri) -> Unit,
    private val viewModel: WebViewViewModel
) : WebViewClient() {

    /**
     * Matched against `WebView.progress`, which runs from 0 to 100, so a page only counts as
     * loaded at full progress.
     */
    private val fullProgress = 100
    /**
     * Starts false and becomes true only in `loadPage`. After that, `onPageStarted` and
     * `onPageFinished` skip their load-tracking work.
     */
    private var pageLoaded = false
    /**
     * With domainName "shop" this is "shop_error", so the logged names look like
     * "shop_error_Timed_Out".
     */
    private val errorPrefix = "${domainName}_error"

    companion object {

        /**
         * Maps `WebViewClient` error codes to the suffix used in logged error names and in
         * `viewModel.loadError`.
         */
        val ERROR_NAMES = mapOf(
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

    /**
     * Falls back to "error_" plus the raw code for any code not in the map, so a code of -99 gives
     * "error_-99".
     */
    private fun SuperAppWebViewClient.errorName(errorCode: Int) =
        ERROR_NAMES.getOrDefault(errorCode, errorCode.let { "error_$it" })

    /**
     * Resolved through Koin the first time `logger` is read, not when the client is built.
     */
    private val loggerLazy: Lazy<ErrorLogger> = inject(ErrorLogger::class.java)
    private val logger: ErrorLogger get() = loggerLazy.value
    private var debug = false

    private fun canHoldUri(uri: Uri?): Boolean {
        return uri != null && canHoldUrl(uri)
    }

    /**
     * Ends the load-time moment and sets `pageLoaded`, which turns off the injection in
     * `onPageStarted` and the check in `onPageFinished`.
     */
    fun loadPage() {
        EmbraceMomentTracker.endEvent(EmbraceMoment.WebTtiMoment(domainName))
        pageLoaded = true
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (debug) Log.d("SA_WEB", "shouldInterceptRequest: $url")
        return super.shouldInterceptRequest(view, url)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (debug) Log.e("SA_WEB", "onReceivedError: ${errorResponse.statusCode}")
        mapOf(
            "code" to errorResponse.statusCode.toString(),
            "path" to request.url.path.toString()
        ) .also {
            // The view model gets the status code and only the URL path, while the logger gets the
            // same two values as a map, under a name such as "shop_error_Http_404".
            viewModel.apiFailed(errorResponse.statusCode, request.url.path.toString())
            logger.logError("${errorPrefix}_Http_${errorResponse.statusCode}", it)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (debug) Log.d("SA_WEB", "shouldOverrideUrlLoading: $url")
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (debug) Log.d("SA_WEB", "shouldOverrideUrlLoading: ${request.url}")
        // If `canHoldUrl` accepts the URL, the WebView's default handling decides. Otherwise the
        // URL goes to `openInBrowser`, and returning true stops the WebView from loading it
        // itself.
        return try {
            if (canHoldUri(request.url))
                super.shouldOverrideUrlLoading(view, request)
            else {
                openInBrowser(request.url)
                true
            }
        } catch (ex: Throwable) {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (debug) Log.d("SA_WEB", "shouldOverrideUrlLoading: isRedirect ${request?.isRedirect.toString()}")
        return super.shouldInterceptRequest(view, request)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        if (debug) Log.d("SA_WEB", "onLoadResource: $url")
        super.onLoadResource(view, url)
    }

    override fun onTooManyRedirects(view: WebView?, message: Message?, secondMessage: Message?) {
        if (debug) Log.d("", "onTooManyRedirects: $message")
        super.onTooManyRedirects(view, message, secondMessage)
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
        if (debug) Log.e("SA_WEB", "onReceivedClientCertRequest: ${request?.host}")
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        if (debug) Log.d("SA_WEB", "onLoadResource: $realm  $account  $args")
        super.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        if (debug) Log.d("", "onReceivedHttpAuthRequest: $handler")
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        if (debug) Log.e("SA_WEB", "onReceivedSslError: ${e?.url}")
        logger.logError("${errorPrefix}_SslError", emptyMap())
        viewModel.loadError("SslError", e?.url.toString())
        // The error is logged and reported first, then the default handler runs, which cancels the
        // load.
        super.onReceivedSslError(view, handler, e)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (debug) Log.w("SA_WEB", "onRenderProcessGone: ${detail.toString()}")
        mapOf(
            "isCrashed" to detail?.didCrash().toString()
        ) .also {
            // The view model is told only when the renderer actually crashed. The log entry is
            // written in either case, with "isCrashed" set to "true", "false" or "null".
            if (detail?.didCrash() == true) viewModel.ventureCrashed()
            logger.logError("${errorPrefix}_RenderProcessGone", it)
        }
        return super.onRenderProcessGone(view, detail)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (debug) Log.e("SA_WEB", "onReceivedError: ${error.description} url:${request.url} isRedirect:${request.isRedirect}")
        val errorDesc = error.description.toString()
        // A timeout, for example, becomes "Timed_Out", which feeds both the log name and
        // `loadError`.
        val errorCodeName = errorName(error.errorCode)
        mapOf("description" to errorDesc)
            .also {
                logger.logError("${errorPrefix}_${errorCodeName}", it)
                viewModel.loadError(errorCodeName, request.url.path.toString())
            }
        super.onReceivedError(view, request, error)
    }

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        if (debug) Log.d("SA_WEB", "onPageStarted: $url")
        // Runs only for pages whose URL contains the domain and only before any load has been
        // recorded. The moment starts here and ends in `loadPage`.
        if (url.contains(domainName) && pageLoaded.not()) {
            // Lets the page report its own load through the "Android" JavaScript interface.
            view.evaluateJavascript(
                """
             window.addEventListener("load", function() {
                Android.loadPage();
              });""", null
            )
            EmbraceMomentTracker.startEvent(EmbraceMoment.WebTtiMoment(domainName))
        }
    }

    override fun onPageFinished(view: WebView, url: String) {

        if (debug) Log.d("SA_WEB", "onPageFinished: $url")

        // A fallback for recording the load: the parsed host and the full URL must both contain
        // the domain, and the page must be at full progress.
        if (
            Uri.parse(url).host.toString().contains(domainName) &&
            url.contains(domainName) &&
            pageLoaded.not() && view.progress == fullProgress
        ) loadPage()

        // Wiping the history after the page finishes keeps only the current page in the back list.
        // Disabling the flag right away makes the wipe happen once per request.
        if (viewModel.hasPendingClearHistory()) {
            view.clearHistory()
            viewModel.disablePendingClearHistory()
        }
    }
}
