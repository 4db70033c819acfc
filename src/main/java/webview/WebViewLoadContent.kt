/*
 * Chooses and draws the overlay that sits over a web view for each load status. Loading shows a
 * centered spinner. Failed shows a scrollable illustration, message and retry button. Loaded draws
 * nothing. WebViewLoadContent only picks the branch, and passes onRetry through unchanged to the
 * failure button. Both overlays fill their parent and paint the primary surface colour, so the
 * page underneath stays hidden until the status becomes Loaded.
 */
package webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonContent
import designsystem.button.ImageSize as ButtonSize
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.GalrotixParagraph
import app.ui.text.TextAlignment
import designsystem.components.LoadingProgressIndicator
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.compose.designsystem.R as DesignSystemR
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun WebViewFailureContent(onRetry: () -> Unit) {
    // The overlay fills its parent and paints an opaque background, so a partly loaded or error
    // page never shows through. The padding keeps the message and button off the screen edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.primary)
            .padding(AppTheme.paddings.padding16),
        contentAlignment = Alignment.Center,
    ) {
        // verticalScroll keeps the illustration, text and button reachable when they are taller
        // than the screen. When they fit, the Box centers the whole column.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WebViewFailureIllustration()
            // The failure message is center-aligned and comes from the core string resources.
            GalrotixParagraph(
                config = GalrotixParagraphConfig(
                    TextAlignment.CenterTextAlignment,
                    null,
                    stringResource(R.string.webview_load_failed),
                ),
            )
            GalrotixSpacer(SpacingToken.Type16)
            // The label comes from the design-system resources. A click only calls onRetry, and
            // this composable changes no state itself.
            GalrotixButton(
                ButtonType.Ghost,
                ButtonSize.Medium,
                ButtonContent.Pill(
                    stringResource(DesignSystemR.string.retry),
                ),
                onClick = onRetry,
            )
            GalrotixSpacer(SpacingToken.Type16)
        }
    }
}

@Composable
fun WebViewLoadContent(status: LoadStatus, onRetry: () -> Unit) {
    // Each status maps to exactly one branch. Loaded renders nothing, so the web view beneath
    // becomes visible.
    when (status) {
        LoadStatus.Loading -> WebViewLoadingContent()
        LoadStatus.Failed -> WebViewFailureContent(onRetry = onRetry)
        LoadStatus.Loaded -> Unit
    }
}

@Composable
fun WebViewLoadingContent() {
    // This also fills its parent with an opaque background, hiding the page while it loads.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.primary),
        contentAlignment = Alignment.Center,
    ) {
        LoadingProgressIndicator()
    }
}
