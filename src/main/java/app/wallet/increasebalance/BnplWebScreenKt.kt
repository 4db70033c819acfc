/*
 * Shows the BNPL link from BnplWebViewModel in a full-screen web view placed below the status bar.
 * The URL is filled in once, when the view model is created. Until then, a loading placeholder
 * appears only if the config turns on web-view load states.
 */
package app.wallet.increasebalance

import android.webkit.WebChromeClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.webview.ComposeWebView
import app.ui.webview.WebViewLoadingContent
import app.viewmodel.compose.state
import org.koin.androidx.compose.koinViewModel

@Composable
fun BNPLWebScreen(
    onBackClick: () -> Unit
) {
    val viewModel = koinViewModel<BnplWebViewModel>()
    val state by viewModel.state()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The web view is composed only once a URL exists. The load-state flag is passed on so the
        // web view can show its own loading and error states.
        state.url?.let {
            ComposeWebView(
                modifier = Modifier.fillMaxSize(),
                url = it,
                onPageStarted = {},
                onPageFinished = {},
                onCreateWebChromeClient = { WebChromeClient() },
                shouldShowWebViewLoadStates = state.shouldShowWebViewLoadStates
            )
        }
        // This covers the gap before a URL exists. When load states are off in the config, the box
        // stays empty.
        if (state.url == null && state.shouldShowWebViewLoadStates) {
            WebViewLoadingContent()
        }
    }
}
