/*
 * Builds the web page screen from WebViewModel.State. A platform web view fills the space between
 * the status and navigation bars, and a progress indicator and an error panel are drawn over it.
 * The state's URL, cookies and request ids go down to PlatformWebView, and its load, failure and
 * close events come back up through the callbacks. The loading and error overlays are checked
 * separately, so both can show at once.
 */
package app.image.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import platform.PlatformColors
import designsystem.components.LoadingProgressIndicator
import app.theme2.GalrotixTheme as AppTheme
import hd.WebViewModel

@Composable
fun WebScreenContent(
    state: WebViewModel.State,
    modifier: Modifier = Modifier,
    onPageLoadStarted: () -> Unit,
    onPageLoaded: () -> Unit,
    onPageLoadFailed: () -> Unit,
    onCloseRequested: () -> Unit,
    onRetryClicked: () -> Unit,
) {

    PlatformColors(Color.White,     Color.White)

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface.primary)
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children of a Box are drawn in order, so the overlays appear on top. The web view stays
        // composed underneath, even while an overlay covers it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            PlatformWebView(
                url = state.url,
                domain = state.cookieUrl,
                cookies = state.cookies,
                reloadTrigger = state.reloadRequestId,
                backTrigger = state.backRequestId,
                modifier = Modifier.fillMaxSize(),
                onPageLoadStarted = onPageLoadStarted,
                onPageLoaded = onPageLoaded,
                onPageLoadFailed = onPageLoadFailed,
                onCloseRequested = onCloseRequested,
            )

            if (state.isLoading) {
                LoadingProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            if (state.hasError) {
                // The error panel fills the whole Box and paints the surface colour over it,
                // covering the web view. Retry taps go to onRetryClicked.
                FailedWebContent(onRetryClicked = onRetryClicked)
            }
        }
    }
}
