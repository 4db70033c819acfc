/*
 * Draws a 40dp bordered circle that pulses in size forever. An infinite transition produces a
 * float that is applied directly as the scale factor. Over 1500 ms the keyframes rise from 0.9 to
 * full size twice, with a dip to 0.95 between, then hold at 0.9. RepeatMode.Reverse plays each
 * cycle backward before the next one.
 */
package activitywidget.progressbar

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.compose.component.Circle
import app.ui.theme.buttonBackgroundLight
import app.ui.theme.circleAnimationDark

@Composable
fun DriverArrivedAnimation(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    // The 0f and 1f endpoints are replaced by the keyframes at 0 ms and 1500 ms, so the scale
    // stays between 0.9 and 1.
    val translateAnim = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                configureKeyframes(this)
            },
            repeatMode = RepeatMode.Reverse
        )
    )

    Circle(
        color = MaterialTheme.colors.circleAnimationDark,
        modifier = modifier
            .size(40.dp)
            .scale(getScaleValue(translateAnim))
            .border(
                BorderStroke(6.dp, MaterialTheme.colors.buttonBackgroundLight),
                MaterialTheme.shapes.large
            )
    )
}

/**
 * Reading the value here, during composition, makes DriverArrivedAnimation recompose on every
 * animation frame.
 */
private fun getScaleValue(translateAnim: State<Float>) = translateAnim.value

private fun configureKeyframes(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
    // The duration matches the last keyframe time. Values between keyframes are linearly
    // interpolated, so at 450 ms the scale is halfway from 1 to 0.95, which is 0.975.
    config.durationMillis = 1500
    with(config) {
        0.9f at 0
        1f at 300
        0.95f at 600
        1f at 900
        0.9f at 1200
        0.9f at 1500
    }
}
