/*
 * Hosts an Android WebView inside Compose and drives it from the caller's parameters. The
 * composable builds the view once through createWebView, which publishes it in a shared
 * MutableState. The other effects read that state, so URL loading, reload and back handling act
 * only once the view exists. HandleSetupUrl checks the requested URL against the first URL seen,
 * installs cookies, then loads the page. Reload and back requests arrive as counters the caller
 * increments, and on disposal the view is stopped, given plain clients, destroyed and cleared from
 * the shared state.
 */
package app.image.loading

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import kotlinx.collections.immutable.ImmutableList

import navigation.WebBackAction

import net.weborigin.isTrustedWebOrigin

/**
 * Reports load start, finish and main-frame failure through the callbacks, and calls
 * onCloseRequested from the JavaScript bridge, from a back request with no history left, or not at
 * all if the page handles back itself.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
/**
 * Android-specific WebView using the native WebView component.
 * Includes proper JavaScript interface and WebChromeClient configuration.
 */
fun PlatformWebView(
    url: String,
    domain: String?,
    cookies: ImmutableList<String>,
    reloadTrigger: Int,
    backTrigger: Int,
    modifier: Modifier = Modifier,
    onPageLoadStarted: () -> Unit,
    onPageLoaded: () -> Unit,
    onPageLoadFailed: () -> Unit,
    onCloseRequested: () -> Unit,
) {
    val context = LocalContext.current
    // The first url is kept for the composable's lifetime: the view is always built with it, and
    // later urls must pass the origin check against it before they load.
    val initialUrl = remember { url }
    // Written by createWebView, read by the effects below and cleared on disposal; because it is
    // state, writing the view triggers a recomposition in which the effects receive it.
    val currentWebView = remember { mutableStateOf<WebView?>(null) }

    // The view captures the callbacks that are current when the factory runs.
    AndroidView(
        factory =
            remember(
                context,
                onCloseRequested,
                onPageLoadStarted,
                onPageLoaded,
                onPageLoadFailed,
            ) {
                { _ ->
                    createWebView(
                        context = context,
                        onClose = onCloseRequested,
                        url = initialUrl,
                        onPageLoadStarted = onPageLoadStarted,
                        onPageLoaded = onPageLoaded,
                        onPageLoadFailed = onPageLoadFailed,
                        currentWebView = currentWebView,
                    )
                }
            },
        modifier = modifier,
    )

    // Null until the factory has stored the view, so HandleSetupUrl does nothing on that pass.
    val webView = currentWebView.value
    HandleSetupUrl(webView, url, initialUrl, domain, cookies, onPageLoadFailed)

    // Only observe lifecycle for cleanup
    DisposableEffect(Unit) {
        // Keyed on Unit, so cleanup runs only when this composable leaves the composition, not
        // when its parameters change.
        observeWebView(currentWebView)
    }

    HandleReloadPage(reloadTrigger, currentWebView.value)
    HandleBackClick(backTrigger, currentWebView.value, onCloseRequested)
}

private fun createWebView(
    context: android.content.Context,
    onClose: () -> Unit,
    url: String,
    onPageLoadStarted: () -> Unit,
    onPageLoaded: () -> Unit,
    onPageLoadFailed: () -> Unit,
    currentWebView: MutableState<WebView?>,
): WebView =
    WebView(context).apply {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )

        // JavaScript and DOM storage are needed by page scripts, the close bridge and the height
        // fix-up injected in onPageFinished.
        settings.javaScriptEnabled = true
        @Suppress("DEPRECATION")
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true

        // Add JavaScript interface to handle events
        addJavascriptInterface(
            WebCloseBridge(onClose),
            "WebViewInterface",
        )

        // Add WebChromeClient for console logs and geolocation
        webChromeClient =
            object : WebChromeClient() {
                // Returning true marks every console message as handled, so none is passed on to
                // default handling.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback?,
                ) {
                    val isTrustedOrigin =
                        isTrustedWebOrigin(
                            value = origin,
                            configuredUrl = url,
                        ) &&
                            isTrustedWebOrigin(
                                value = this@apply.url,
                                configuredUrl = url,
                            )
                    // The app must also hold fine or coarse location; the third argument, false,
                    // keeps the decision from being retained, so the page is asked again next
                    // time.
                    val shouldGrantLocation = isTrustedOrigin && hasLocationPermission(context)
                    callback?.invoke(origin, shouldGrantLocation, false)
                }
            }

        webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: android.graphics.Bitmap?,
                ) {
                    onPageLoadStarted()
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    // Without a view no script can run, so the load is reported at once.
                    if (view == null) {
                        onPageLoaded()
                        return
                    }

                    // When a body exists and html or body has zero height, the script sets both to
                    // the viewport height and reapplies it on resize. It removes the handler
                    // stored on window first, so repeated loads leave a single listener.
                    // onPageLoaded runs in the result callback, after the script has finished.
                    view.evaluateJavascript(
                        """
    (() => {
        const html = document.documentElement;
        const body = document.body;
        if (!body || (html.getBoundingClientRect().height > 0 && body.getBoundingClientRect().height > 0)) {
            return;
        }

        const updateDocumentHeight = () => {
            const viewportHeight = window.innerHeight + 'px';
            html.style.setProperty('height', viewportHeight, 'important');
            body.style.setProperty('height', viewportHeight, 'important');
        };

        updateDocumentHeight();
        window.removeEventListener('resize', window.__webAppUpdateDocumentHeight);
        window.__webAppUpdateDocumentHeight = updateDocumentHeight;
        window.addEventListener('resize', updateDocumentHeight);
    })();
""",
                        { onPageLoaded() },
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: android.webkit.WebResourceRequest?,
                    error: android.webkit.WebResourceError?,
                ) {
                    // Subresource errors are ignored; only a failure of the main document counts
                    // as a failed load.
                    if (request?.isForMainFrame == true) {
                        onPageLoadFailed()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: android.webkit.WebResourceRequest?,
                ): Boolean {
                    // A navigation with no request is blocked.
                    if (request == null) {
                        return true
                    }

                    val requestUri = request.url
                    // Returning false lets the WebView load URLs that pass the check against the
                    // initial url itself.
                    if (isTrustedWebOrigin(requestUri.toString(), url)) {
                        return false
                    }

                    // Other sub-frame navigations are blocked without opening anything.
                    if (!request.isForMainFrame) {
                        return true
                    }

                    // Main-frame http or https links elsewhere go to an external browsable
                    // activity; other schemes are only blocked. If no activity can handle the
                    // link, the failure callback fires even though the shown page is unchanged.
                    if (requestUri.scheme.equals("https", ignoreCase = true) ||
                        requestUri.scheme.equals("http", ignoreCase = true)
                    ) {
                        try {
                            val browserIntent =
                                android.content.Intent(
                                    android.content.Intent.ACTION_VIEW,
                                    requestUri,
                                )
                            browserIntent.addCategory(
                                android.content.Intent.CATEGORY_BROWSABLE,
                            )
                            context.startActivity(browserIntent)
                        } catch (_: android.content.ActivityNotFoundException) {
                            onPageLoadFailed()
                        }
                    }

                    return true
                }
            }

        // Publishing the view here is what lets the effects in PlatformWebView act on it.
        currentWebView.value = this
    }

@Composable
private fun HandleSetupUrl(
    webView: WebView?,
    url: String,
    initialUrl: String,
    domain: String?,
    cookies: ImmutableList<String>,
    onPageLoadFailed: () -> Unit,
) {
    // Restarts when the view appears or any loading input changes; for example, a new cookie list
    // sets the cookies again and reloads.
    LaunchedEffect(webView, url, initialUrl, domain, cookies) {
        if (webView == null) {
            return@LaunchedEffect
        }
        // A url that fails the check against initialUrl is never loaded; failure is reported
        // instead.
        if (!isTrustedWebOrigin(
                value = url,
                configuredUrl = initialUrl,
            )
        ) {
            onPageLoadFailed()
            return@LaunchedEffect
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        val effectiveDomain = domain?.takeIf { it.isNotBlank() }?.takeIf {
            it.startsWith("http://") || it.startsWith("https://")
        } ?: url

        if (cookies.isEmpty()) {
            webView.loadUrl(url)
            return@LaunchedEffect
        }

        // Load all cookies first, then load the URL once they're all in place
        val remaining = java.util.concurrent.atomic.AtomicInteger(cookies.size)
        cookies.forEach { cookie ->
            val adaptedCookie =
                if (domain != null &&
                    !domain.startsWith("http://") &&
                    !domain.startsWith("https://")
                ) {
                    // Trailing spaces and semicolons are dropped before the attributes are added:
                    // "a=1; " becomes "a=1; Domain=example.com; Path=/".
                    val cleanedCookie = cookie.trimEnd(' ', ';')
                    "$cleanedCookie; Domain=$domain; Path=/"
                } else {
                    cookie
                }
            cookieManager.setCookie(effectiveDomain, adaptedCookie) {
                if (remaining.decrementAndGet() == 0) {
                    webView.post { webView.loadUrl(url) }
                }
            }
        }
    }
}

private fun observeWebView(currentWebView: MutableState<WebView?>): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() {
            val webView = currentWebView.value
            webView?.apply {
                // Stop any ongoing loads
                stopLoading()
                // Plain clients replace the custom ones before destroy, so later callbacks no
                // longer reach the caller's lambdas.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                destroy()
            }
            // Clears the state only if it still holds the view that was just destroyed.
            if (currentWebView.value == webView) {
                currentWebView.value = null
            }
        }
    }

@Composable
private fun HandleBackClick(
    backTrigger: Int,
    webView: WebView?,
    onCloseRequested: () -> Unit,
) {
    // A counter at zero or below means no request yet. Only backTrigger is a key, so the view used
    // is the one from the composition in which the count changed.
    LaunchedEffect(backTrigger) {
        if (backTrigger <= 0 || webView == null) {
            return@LaunchedEffect
        }

        // The result of handleBack() arrives JSON-encoded, so a JavaScript true comes back as the
        // string "true".
        webView.evaluateJavascript("handleBack();") { syncResult ->
            val capturedWebView = webView
            when (getWebBackAction(syncResult, capturedWebView.canGoBack())) {
                WebBackAction.NONE -> {}
                WebBackAction.WEB_VIEW_HISTORY -> capturedWebView.goBack()
                WebBackAction.NATIVE_CLOSE -> onCloseRequested()
            }
        }
    }
}

@Composable
private fun HandleReloadPage(
    reloadTrigger: Int,
    webView: WebView?,
) {
    // Each increment above zero reloads the current page once; nothing happens while the view is
    // null.
    LaunchedEffect(reloadTrigger) {
        if (reloadTrigger <= 0) {
            return@LaunchedEffect
        }

        webView?.reload()
    }
}

private fun hasLocationPermission(context: android.content.Context): Boolean {
    val hasFineLocation =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocation =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    // Either fine or coarse location is enough.
    return hasFineLocation || hasCoarseLocation
}

// A result of "true" means the page handles the back action itself
private fun getWebBackAction(
    syncResult: String?,
    canGoBack: Boolean,
): WebBackAction =
    if (syncResult == "true") {
        WebBackAction.NONE
    } else if (canGoBack) {
        // Otherwise the WebView pops its own history, and the close callback runs only when there
        // is none.
        WebBackAction.WEB_VIEW_HISTORY
    } else {
        WebBackAction.NATIVE_CLOSE
    }
