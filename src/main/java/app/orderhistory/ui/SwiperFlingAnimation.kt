package app.orderhistory.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

// Once the swipe passes the threshold, the widget is animated out to the fling distance; otherwise it springs back to zero.
private suspend fun SwiperFlingAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    swipeThreshold: Float,
    flingDistance: Float,
    onSwipeFinished: (isSwiped: Boolean) -> Unit,
    isSwiping: MutableState<Boolean>
) {
    // Stays true while animateTo suspends, so it covers the whole animation. It is reset after the
    // when.
    isSwiping.value = true
    try {
    // Comparisons are strict, so an offset exactly at ±swipeThreshold springs back.
    when {
        // Swiped to the right beyond the threshold.
        animatable.value > swipeThreshold -> {
            // Distance left to reach the fling distance.
            val target = flingDistance - animatable.value
            // Animate out to the fling distance
            animatable.animateTo(
                animatable.value + target,
                tween(
                    durationMillis = 160,
                    easing = FastOutSlowInEasing
                )
            )
            // Runs only after the fling has finished. The spring-back branch never calls
            // onSwipeFinished.
            onSwipeFinished.invoke(true)
        }
        // This mirrors the right branch. For example, a value of -120 with flingDistance 400 gives
        // a target of -280 and ends at -400.
        animatable.value < -swipeThreshold -> {
            // Distance left to reach -(fling distance).
            val target = -flingDistance - animatable.value
            // Animate out to -(fling distance)
            animatable.animateTo(
                animatable.value + target,
                tween(
                    durationMillis = 160,
                    easing = FastOutSlowInEasing
                )
            )
            onSwipeFinished.invoke(true)
        }
        else -> {
            // Otherwise, spring back to zero
            animatable.animateTo(
                0f,
                spring()
            )
        }
    }
    } finally {
        isSwiping.value = false
    }
}
