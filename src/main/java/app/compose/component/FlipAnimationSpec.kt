/*
 * Immutable flip-animation settings with a default for every field, so callers set only what
 * differs, such as `flipDirection`.
 */
package app.compose.component

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import ui.options.Orientation2

data class FlipAnimationSpec(
    val duration: Int = 300,
    val delay: Int = 0,
    val easing: Easing = FastOutSlowInEasing,
    val flipDirection: Orientation2 = Orientation2.VERTICAL,
    val cameraDistance: Float = 16f
)
