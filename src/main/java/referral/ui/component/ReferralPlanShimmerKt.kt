/*
 * Lays out a full-screen loading skeleton: a fixed top bar with only a back button, then
 * placeholder blocks stacked from the top, and two pill-clipped placeholders pinned to the bottom.
 * The only callback, onBackClick, is forwarded to the top bar's navigation button. The preview
 * functions supply a no-op callback inside PassengerPreviewTheme.
 */
package referral.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppTrailingAction
import unnamed.Shimmer

@Composable
fun PreviewReferralPlanShimmer() {
    // The empty lambda makes back taps do nothing in previews.
    ReferralPlanShimmer(onBackClick = {})
}

/**
 * Loading placeholder shown while the referral plan is being fetched.
 */
@Composable
fun ReferralPlanShimmer(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this Box. The inner Column fills whatever size the Box
    // is given.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The background is drawn before statusBarsPadding, so the surface colour extends under
        // the status bar while the content starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme2.colors.surface.primary)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // There is no title and no trailing action, so only the navigation button responds, by
            // calling onBackClick.
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    showNavigationButton = true,
                    onNavigationButtonClick = { onBackClick() },
                    title = null,
                    trailingType = TopAppTrailingAction.NoTrailingAction,
                    state = GalrotixNewTopAppBarState.Collapsed
                )
            )
            // Padding follows height, so the 240dp includes nothing extra. Clip follows padding,
            // so the rounded corners fall on the inset area rather than the 16dp side margins.
            Shimmer(width = 100.dp, height = 32.dp, modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .padding(horizontal = 16.dp)
                .clip(AppTheme2.shapes.round4), shape = AppTheme2.shapes.round4)
            // This one has no fixed height modifier and takes 16dp padding on every side before
            // clipping.
            Shimmer(width = 100.dp, height = 32.dp, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(AppTheme2.shapes.round4)
                , shape = AppTheme2.shapes.round4)
            // Each row adds 4dp above and below, leaving 8dp between the two rows.
            repeat(2) {
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    width = 200.dp,
                    height = 24.dp,
                    shape = AppTheme2.shapes.round4
                )
            }

            // weight(1f) gives this Column all remaining height and Arrangement.Bottom pushes its
            // children down. The two buttons therefore sit at the bottom on any screen height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // There is no shape argument here, so the pill outline comes only from clip. The
                // bottom padding leaves 12dp before the next placeholder.
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp)
                        .clip(AppTheme2.shapes.pill),
                    width = 200.dp,
                    height = 52.dp
                )
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppTheme2.shapes.pill),
                    width = 200.dp,
                    height = 52.dp
                )
            }
        }
    }
}

@Composable
fun ReferralPlanShimmerPreview() {
    PassengerPreviewTheme {
        PreviewReferralPlanShimmer()
    }
}
