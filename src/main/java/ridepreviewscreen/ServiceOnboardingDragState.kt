package ridepreviewscreen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Holds the in-progress drag offset and produces a settle animation when the gesture ends.
 *
 * [drag] returns the **consumed** portion of the delta.
 */
class ServiceOnboardingDragState(private val scope: CoroutineScope) {

    private val offsetAnimatable = Animatable(0f)
    val offsetPx: Float get() = offsetAnimatable.value

    fun drag(deltaY: Float): Float {
        val oldOffset = offsetAnimatable.value
        val newOffset = nextDragOffset(currentOffset = oldOffset, deltaY = deltaY)
        // Started undispatched so the snap runs on the calling thread until its first suspension.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            offsetAnimatable.snapTo(newOffset)
        }
        // Consumed delta is taken from the computed target, not the animatable, e.g. old 10 and
        // new 0 reports -10.
        return newOffset - oldOffset
    }

    fun settle(dismissThreshold: Float, onDismiss: () -> Unit) {
        scope.launch {
            val current = offsetAnimatable.value
            if (shouldDismissAfterDrag(currentOffset = current, dismissThreshold = dismissThreshold)) {
                // onDismiss runs only after this animation completes; cancelling the scope skips
                // it.
                offsetAnimatable.animateTo(dismissThreshold, tween(200))
                onDismiss()
            } else {
                offsetAnimatable.animateTo(0f, tween(200))
            }
        }
    }
}
