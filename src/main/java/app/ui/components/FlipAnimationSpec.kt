/*
 * Holds the settings for a flip animation as one immutable value with defaults: duration, delay,
 * easing curve, flip direction and camera distance.
 */
package app.ui.components

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

data class FlipAnimationSpec(
    val duration: Int = 300,
    val delay: Int = 0,
    val easing: Easing = FastOutSlowInEasing,
    val flipDirection: Orientation = Orientation.VERTICAL,
    val cameraDistance: Float = 16f,
)
