/*
 * Animates a bottom padding value for the location pin. While expanded, it bounces the value up to
 * 12 and back to 0, then pauses and repeats. When collapsed, it eases back to 0 once. The
 * Animatable is remembered across recompositions, so a relaunched effect continues from the
 * current value.
 */
package finding.pin

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
internal fun rememberFindingLocationPinBottomPadding(
    isExpanded: Boolean
): Animatable<Float, AnimationVector1D> {
    val offset = remember { Animatable(0f) }

    // Changing isExpanded cancels the running loop, even mid-animation, and starts a new one.
    LaunchedEffect(isExpanded) {
        while (true) {
            // isExpanded is fixed for each launch, so a collapsed launch animates once and then
            // exits.
            if (!isExpanded) {
                offset.animateTo(
                    0f,
                    tween(durationMillis = 300, easing = CubicBezierEasing(0.6f, 0f, 0f, 1f))
                )
                break
            }
            offset.animateTo(
                12f,
                tween(durationMillis = 500, easing = CubicBezierEasing(0.6f, 0f, 0f, 1f))
            )
            delay(50)
            offset.animateTo(
                0f,
                tween(durationMillis = 300, easing = CubicBezierEasing(0.6f, 0f, 0f, 1f))
            )
            // Each bounce cycle takes 500 + 50 + 300 + 2000 = 2850 ms.
            delay(2000)
        }
    }
    return offset
}
