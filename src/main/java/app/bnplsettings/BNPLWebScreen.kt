package app.bnplsettings

import android.webkit.WebChromeClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import compose.extension.state
import wallet.ui.content.BNPLWebViewShimmer
import org.koin.androidx.compose.koinViewModel
import webview.ComposeWebView

/**
 * Full-screen WebView for the BNPL (Buy Now, Pay Later) provider switch flow.
 *
 * Displays provider links for switching BNPL providers. When the page finishes loading,
 * a shimmer overlay is hidden to reveal the loaded content.
 */
@Composable
fun BNPLWebScreen(onBackClick: () -> Unit) {
    val viewModel = koinViewModel<BNPLWebViewModel>()
    val state by viewModel.state()
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // With no link in the config, no WebView is created. pageLoaded is then never called, so
        // isPageLoading stays true and only the shimmer shows.
        state.url?.let {
            ComposeWebView(
                modifier = Modifier.fillMaxSize(),
                url = it,
                onLoaded = viewModel::pageLoaded,
                onClose = onBackClick,
                onBackPress = onBackClick,
                onFailed = onBackClick,
                webChromeClient = { WebChromeClient() }
            )
        }
        // Declared after the WebView in the same Box, so it draws on top of the page until the
        // first onPageFinished.
        AnimatedVisibility(
            visible = state.isPageLoading,
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        ) {
            // The shimmer gets onBackClick so the user can still leave while the page loads.
            BNPLWebViewShimmer(onBackClick)
        }
    }
}
