package ridepreviewscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.toolbar.ToolbarBackButton
import app.rfo.RideForOthersViewModel
import app.theme2.GalrotixTheme
import ridepreview.sylavik2.RideForOthersFab
import taxi.tap30.passenger.feature.favorite.R

@Composable
internal fun RidePreviewTopContent(
    rideForOthersState: RideForOthersViewModel.State?,
    onRideForOthersButtonClick: () -> Unit,
    onBackIconClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The back button sits at the start edge, centred vertically, and is drawn whether or not
        // the FAB is visible.
        BackButton(onBackIconClicked, Modifier.align(Alignment.CenterStart))
        // The FAB fades in and out over 300 ms with no delay. A null state and a disabled check
        // both count as hidden, because the result is compared with true.
        AnimatedVisibility(
            visible = rideForOthersState?.isRfoInsideRidePreviewEnabled == true,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0
                ),
                initialAlpha = 0f
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0
                ),
                targetAlpha = 0f
            )
        ) {
            // The FAB is drawn only while a state exists. If the state becomes null, the box stays
            // empty while it fades out.
            rideForOthersState?.let {
                RideForOthersFab(
                    rideForOthersState = it,
                    onRideForOthersButtonClick = onRideForOthersButtonClick
                )
            }
        }
    }
}

@Composable
private fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = true,
        modifier = modifier,
        enter = scaleIn(),
        exit = scaleOut(),
    ) {
        ToolbarBackButton(
            modifier = Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding8
            ),
            color = GalrotixTheme.colors.content.primary,
            contentDescription = stringResource(id = R.string.navigate_back_content_description),
            onClick = { onClick() }
        )
    }
}
