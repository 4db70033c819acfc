/*
 * Lays out the bottom row shown during routing. The row holds a crowdsourcing button on the left,
 * a middle slot driven by the bottom bar UI state, and a speedometer on the right that scales in
 * after a delay. Every callback is passed straight through to child composables, and the view
 * model stays behind a lambda.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bottombar.BottomBarUiState
import app.bottombar.SpeedInfoUiModel
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaIcons
import app.bellaza.routing.RoutingViewModel
import ui.animation.delayedNullableState
import app.shapes.CalbevanTheme

@Composable
fun RoutingBottomInfoRow(
    routingViewModel: () -> RoutingViewModel,
    bottomBarUiState: BottomBarUiState,
    speedInfo: SpeedInfoUiModel?,
    modifier: Modifier = Modifier,
    onBackToFollowingClicked: () -> Unit,
    onFollowingButtonProgressFinished: () -> Unit,
    onCrowdsourcingClicked: () -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = CalbevanTheme.paddings.p16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Always shown and always enabled, so the crowdsourcing action is reachable whatever
            // the middle slot shows.
            CalbevanButton(
                type = ButtonType.Elevated,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.CircleIconStyle(
                    icon = BellazaIcons.ic_bellaza_crowd_sourcing
                ),
                modifier = Modifier.padding(end = CalbevanTheme.paddings.p16),
                onClick = onCrowdsourcingClicked,
                state = ButtonState.EnabledState,
            )

            // Weight 1f makes this slot take the width left between the button and the
            // speedometer. The new state fades in over 200 ms while the old one fades out over 90
            // ms, so the outgoing content clears faster.
            AnimatedContent(
                targetState = bottomBarUiState,
                transitionSpec = {
                    fadeIn(animationSpec = tween(200)) togetherWith fadeOut(
                        animationSpec = tween(90)
                    )
                },
                modifier = Modifier.weight(1f)
            ) { bottomBarUiState ->
                when {
                    // The following button takes priority, so the road name is hidden while it is
                    // visible even if a name is known.
                    bottomBarUiState.isFollowingButtonVisible -> FollowingButtonBar(
                        routingViewModel,
                        Modifier,
                        onFollowingButtonProgressFinished,
                        onBackToFollowingClicked
                    )

                    // If the following button is hidden and the road name is null or empty, the
                    // slot draws nothing and stays as an empty weighted space.
                    !bottomBarUiState.currentRoadName.isNullOrEmpty() -> RoadLabelBar(bottomBarUiState.currentRoadName, Modifier)
                }
            }

            // Shows the speedometer only once a max speed is known, with a delay
            val delayedSpeedInfoHolder = delayedNullableState(
                value = speedInfo,
                delayMillis = 500L,
                shouldShow = { it?.maxSpeed != null }
            )
            // The second element of the held pair drives visibility, and scale in and out both
            // take 250 ms.
            AnimatedVisibility(
                visible = delayedSpeedInfoHolder.value.second,
                enter = scaleIn(tween(250)),
                exit = scaleOut(tween(250)),
                modifier = Modifier.padding(start = CalbevanTheme.paddings.p16)
            ) {
                // The held speed info can be null, and then nothing is drawn inside the visible
                // area.
                delayedSpeedInfoHolder.value.first?.let {
                    Speedometer(it)
                }
            }
        }
    }
}
