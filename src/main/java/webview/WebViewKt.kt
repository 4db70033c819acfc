/*
 * Hosts a configured Android WebView inside Compose and reports its page-load progress through a
 * shared WebViewState, whose status drives both the lifecycle callbacks and the view's visibility.
 * The view is built once in the AndroidView factory, where it gets a DeepLinkWebViewClient, a
 * JavaScript close bridge, cookies and the chrome client before the first load. Every load is
 * preceded by webViewState.onLoadRequested, so the state knows which URL is in flight. When
 * hideUntilLoaded is set, WebViewLoadContent is layered on top and given a retry action that
 * reloads through the same stored WebView reference.
 */
package webview

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.compose.component.webview.UiModeCareWebView

/**
 * A lightweight embeddable web view composable that supports:
 * - URL loading
 * - Cookies, set before the initial load
 * - Expose onClose callback to JavaScript through the "WebViewInterface" bridge
 * - Expose onBackPress callback, called when the webview can't (or mustn't) navigate back in its history
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ComposeWebView(
    modifier: Modifier = Modifier,
    url: String,
    cookies: ImmutableList<String> = persistentListOf(),
    cookieDomain: String? = null,
    backNavigation: Boolean = true,
    onLoading: () -> Unit = { },
    onLoaded: () -> Unit = { },
    onClose: () -> Unit,
    onBackPress: () -> Unit,
    webChromeClient: () -> WebChromeClient,
    onFailed: () -> Unit = { },
    hideUntilLoaded: Boolean = false,
) {
    val context = LocalContext.current

    // Holds the view created in the factory so the retry and back handlers, which live outside the
    // factory, can reach it; it stays null until the factory has run.
    val lWebView = remember<MutableState<WebView?>> { mutableStateOf(null) }

    // Retrieve the latest values of onLoading, onLoaded, and onFailed
    val onLoadingState = rememberUpdatedState(onLoading)
    val onLoadedState = rememberUpdatedState(onLoaded)
    val onFailedState = rememberUpdatedState(onFailed)

    // WebViewState is created only once, so its status callback reads the updated State holders
    // instead of capturing onLoading, onLoaded and onFailed directly; a direct capture would keep
    // calling the lambdas from the first composition.
    val webViewState = remember {
        WebViewState { status ->
            when (status) {
                LoadStatus.Loading -> onLoadingState.value()
                LoadStatus.Loaded -> onLoadedState.value()
                LoadStatus.Failed -> onFailedState.value()
            }
        }
    }

    Box(modifier = modifier) {
        AndroidView(
            factory = { ctx ->
                UiModeCareWebView(context).apply webView@{
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = DeepLinkWebViewClient(context, webViewState).apply {
                        // Error-page observation is registered only in hideUntilLoaded mode, the
                        // mode in which a failed load keeps the view hidden behind
                        // WebViewLoadContent.
                        if (hideUntilLoaded) {
                            observeCommittedErrorPages(this@webView)
                        }
                    }
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        builtInZoomControls = false
                        allowFileAccess = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        this.cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                    // Page scripts can call into CloseBridge through the global name
                    // WebViewInterface; this relies on javaScriptEnabled being set above.
                    addJavascriptInterface(CloseBridge(onClose), "WebViewInterface")

                    CookieManager.getInstance().apply {
                        acceptCookie()
                        setAcceptCookie(true)
                        getCookie(url)
                    }
                    webViewState.onLoadRequested(url)
                    // Without cookies the page loads at once; otherwise loadUrl runs in the last
                    // setCookie completion callback, so the request is sent after every cookie is
                    // stored. A null cookieDomain makes the page URL the cookie URL.
                    if (cookies.isEmpty()) {
                        loadUrl(url)
                    } else {
                        var storedCookies = 0
                        cookies.forEach {
                            CookieManager.getInstance().setCookie(cookieDomain ?: url, it) {
                                storedCookies++
                                if (storedCookies == cookies.size) loadUrl(url)
                            }
                        }
                    }

                    settings.mediaPlaybackRequiresUserGesture = false
                    CookieManager.getInstance()
                        .setAcceptThirdPartyCookies(this, true)
                    this.webChromeClient = webChromeClient()
                    lWebView.value = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.visibility = when {
                    // Loading always hides the view; with hideUntilLoaded, Failed also stays
                    // hidden, while without it a Failed page is shown. Example: status Failed with
                    // hideUntilLoaded false gives VISIBLE.
                    webViewState.status == LoadStatus.Loading -> View.INVISIBLE
                    else -> {
                        if (hideUntilLoaded && webViewState.status != LoadStatus.Loaded) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        )
        if (hideUntilLoaded) {
            WebViewLoadContent(webViewState.status) {
                lWebView.value?.run {
                    // Retry targets the last URL recorded in webViewState, falling back to the
                    // original url, and reloads in place when the view already shows that URL.
                    val loadUrl = webViewState.currentUrl ?: url
                    stopLoading()
                    webViewState.onLoadRequested(loadUrl)
                    if (this.url == loadUrl) {
                        reload()
                    } else {
                        loadUrl(loadUrl)
                    }
                }
            }
        }
    }
    BackHandler(enabled = true) {
        // History navigation takes precedence only when backNavigation is true and the view has
        // history; otherwise onBackPress is called.
        if (lWebView.value?.canGoBack() == true && backNavigation) {
            lWebView.value?.goBack()
            return@BackHandler
        }
        onBackPress()
    }
}
