/*
 * Builds the full-screen error state shown when a referral plan fails to load. The layout has a
 * fixed top bar with a back button, then a centred block holding an error image, a fixed error
 * heading, an optional message and a pill-shaped retry button. The screen keeps no state of its
 * own: taps are passed straight to the caller's onBackClick and onRetryClick lambdas. Two preview
 * functions render it with no-op callbacks.
 */
package referral.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import referral.R

/**
 * Passes no title, so the optional message text is left out. Unlike ReferralPlanFailedPreview, it
 * does not wrap the screen in PassengerPreviewTheme.
 */
@Composable
fun PreviewReferralPlanFailed() {
    ReferralPlanFailed(
        onRetryClick = {},
        onBackClick = {}
    )
}

/**
 * The caller's modifier reaches only the outer Box, while the inner Column always fills the
 * maximum size. onBackClick is wired to the top bar's navigation button and onRetryClick to the
 * pill row.
 */
@Composable
fun ReferralPlanFailed(
    title: String? = null,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background is set before statusBarsPadding, so the surface colour is drawn behind
        // the status bar area while the content starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GalrotixNewTopAppBar(
                TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = { onBackClick.invoke() },
                    trailingType = TopAppTrailingAction.NoTrailingAction,
                    state = GalrotixNewTopAppBarState.Collapsed
                )
            )
            // weight(1f) gives this column all the height left under the app bar.
            // Arrangement.Center therefore centres the error content within that space, not within
            // the whole screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(48.dp),
                    painter = painterResource(R.drawable.bottom_sheet_error_red),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.load_error_title),
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.headline.small,
                    textAlign = TextAlign.Center
                )
                // A null title shows only the generic heading, as happens in both previews. Any
                // non-null string, even an empty one, adds a second padded Text.
                if (title != null) {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = title,
                        color = GalrotixTheme.colors.content.primary,
                        style = GalrotixTheme.typography.body.medium,
                        textAlign = TextAlign.Center
                    )
                }
                // Modifier order matters here. The padding comes first, so the 48dp side margins
                // lie outside the 200dp width. The clip, background and click area then cover only
                // that 200dp pill, not the margins.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 48.dp, vertical = 16.dp)
                        .width(200.dp)
                        .clip(GalrotixTheme.shapes.pill)
                        .background(GalrotixTheme.colors.surface.tertiary)
                        .clickable { onRetryClick.invoke() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat_retry),
                        contentDescription = "",
                        modifier = Modifier.size(32.dp)
                    )
                    Text(
                        modifier = Modifier.padding(12.dp),
                        text = stringResource(R.string.tap30retry_text),
                        color = GalrotixTheme.colors.content.primary,
                        style = GalrotixTheme.typography.headline.small,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Wraps the screen in PassengerPreviewTheme so it renders under that preview theme, with no title
 * and no-op callbacks.
 */
@Composable
fun ReferralPlanFailedPreview() {
    PassengerPreviewTheme(content = {
        ReferralPlanFailed(
            onRetryClick = {},
            onBackClick = {}
        )
    })
}
