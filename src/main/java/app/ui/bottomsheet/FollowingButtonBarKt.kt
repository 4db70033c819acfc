/*
 * Shows a "return to following" pill button whose fill fraction drains from full to empty over ten
 * seconds and calls a callback when it empties. A flag in Compose state decides whether the effect
 * snaps the progress back to full or starts the drain. Each time the routing view model's reset
 * flow emits, the flag is set again, so the countdown restarts.
 */
package app.ui.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.routing.RoutingViewModel
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonContent
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import compose.extension.LaunchOnce
import kotlinx.coroutines.flow.FlowCollector

@Composable
public fun FollowingButtonBar(
    routingViewModel: () -> RoutingViewModel,
    modifier: Modifier = Modifier,
    onProgressAnimationFinished: () -> Unit,
    onBackToFollowingClick: () -> Unit
) {
    // Starts true, so the first effect run snaps to full and then clears the flag, which
    // relaunches the effect into the draining branch.
    val resetProgress = remember { mutableStateOf(value = true) }
    val progress = remember { Animatable(initialValue = 1f) }
    LaunchOnce {
        routingViewModel().shouldResetFollowingButtonProgress.collect(
            collector = FlowCollector {
                // If the flag was false, this changes the effect key, so Compose cancels the
                // running drain and restarts at full; during the brief snap the flag is already
                // true and nothing restarts.
                resetProgress.value = true
            }
        )
    }
    // A reset snaps the progress back to full; otherwise it drains over ten seconds.
    LaunchedEffect(
        key1 = resetProgress.value,
        block = {
            if (resetProgress.value) {
                progress.animateTo(1f, tween(durationMillis = 1))
                // Clearing the flag changes key1, so after this block ends Compose relaunches the
                // effect and takes the drain branch.
                resetProgress.value = false
            } else {
                progress.animateTo(0f, tween(durationMillis = 10000, easing = LinearEasing))
                // Reached only when the full drain completes; a reset cancels the coroutine inside
                // animateTo, so the callback is skipped.
                onProgressAnimationFinished()
            }
        }
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Reading progress.value here recomposes the button every frame; with the linear drain,
        // the fraction is 0.75 after 2500 ms.
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Medium,
            buttonContent =
            ButtonIconStyle.PillIconStyle(
                title = stringResource(resource = BellazaStrings.bellaza_return_to_following),
                iconContent =
                ButtonContent.LeadingIconContent(
                    icon = BellazaIcons.ic_bellaza_location_up
                ),
                iconTint = CalbevanTheme.colors.content.onAccent,
            ),
            modifier = Modifier,
            backgroundColor = CalbevanTheme.colors.surface.accent,
            contentColor = CalbevanTheme.colors.content.onAccent,
            fraction = progress.value,
            onClick = onBackToFollowingClick,
            state = ButtonState.EnabledState
        )
    }
}
