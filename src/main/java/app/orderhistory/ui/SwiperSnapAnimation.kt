package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Moves the widget to the given offset without animating.
private suspend fun SwiperSnapAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float
) = animatable.snapTo(
    targetValue = targetValue
)
