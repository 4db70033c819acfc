/*
 * Pairs the screen density with an animatable float that holds a pixel offset.
 */
package multiflex

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density

data class StepperShakeParams(
    val density: Density,
    val shakeOffsetPx: Animatable<Float, *>
)
