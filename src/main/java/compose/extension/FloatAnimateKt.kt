package compose.extension

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable

/**
 * Animates towards this value whenever it changes and returns the current animated value, so a
 * caller can write `target.animate(spec)` where it would use the target itself.
 */
@Composable
fun Float.animate(animationSpec: AnimationSpec<Float>): Float =
    animateFloatAsState(targetValue = this, animationSpec = animationSpec, label = "animate").value
