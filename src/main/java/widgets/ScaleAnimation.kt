/*
 * Turns a boolean flag into a pulse-style scale value, using one Animatable that is kept across
 * recompositions.
 */
package widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Scale that briefly grows to 1.25 and settles back to 1 whenever [animate] becomes true.
 */
@Composable
fun rememberScaleState(animate: Boolean): State<Float> {
    val scale = remember { Animatable(1f) }

    // The effect restarts on every change of animate. When animate is false, including at first
    // composition, the effect only returns the scale to 1 with the default spring.
    LaunchedEffect(animate) {
        if (animate) {
            scale.animateTo(
                targetValue = 1.25f,
                animationSpec = tween(
                    durationMillis = 200,
                    easing = EaseInOut
                )
            )
        }
        scale.animateTo(1f)
    }
    return scale.asState()
}
