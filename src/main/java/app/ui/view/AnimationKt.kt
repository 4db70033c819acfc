/*
 * Provides Compose animation helpers: a float animation that starts on its own, moving from `from`
 * to `to` right after first composition, and Long converters for the animation APIs.
 */
package app.ui.view

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun autoStartAnimateFloatAsState(
    from: Float,
    to: Float,
    animationSpec: AnimationSpec<Float> = tween(200),
    visibilityThreshold: Float = 0.01f,
    finishedListener: ((Float) -> Unit)? = null,
    snapWhenHidden: Boolean = false
): State<Float> {

    // Keyed on `from`, so a new start value resets the flag and replays the animation.
    val hasStarted = remember(from) {
        mutableStateOf(false)
    }

    // On the first run this flips the flag, and the resulting recomposition retargets the
    // animation to `to`.
    LaunchedEffect(hasStarted.value) {
        hasStarted.value = true
    }

    return animateFloatAsState(
        targetValue = if (hasStarted.value) to else from,
        animationSpec = if (!hasStarted.value && snapWhenHidden)
            tween(0) // snap to from
        else animationSpec,
        visibilityThreshold = visibilityThreshold,
        finishedListener = if (hasStarted.value) finishedListener else null
    )
}

/**
 * Values pass through Float, so Longs above 2^24 can lose precision.
 */
val Long.Companion.VectorConverter: TwoWayConverter<Long, AnimationVector1D>
    get() = TwoWayConverter(
        convertToVector = { AnimationVector1D(it.toFloat()) },
        convertFromVector = { it.value.toLong() }
    )

val Long.Companion.VisibilityThreshold: Long
    get() = 1
