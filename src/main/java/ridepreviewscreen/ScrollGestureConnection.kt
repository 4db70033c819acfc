package ridepreviewscreen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Kotlin form of ScrollGestureConnection.java (same members). Once any vertical scroll is consumed during a
 * gesture, it claims all leftover scroll and fling so outer connections receive none.
 */
class ScrollGestureConnection : NestedScrollConnection {
    var hasScrolled: Boolean = false

    fun onGestureStart() {
        hasScrolled = false
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (consumed.y != 0f) {
            hasScrolled = true
        }
        // The flag stays set for the rest of the gesture, so later steps that consume nothing are still fully claimed.
        return if (hasScrolled) available else Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Cleared before returning, so the next gesture starts clear even if onGestureStart is not called.
        val wasScrolled = hasScrolled
        hasScrolled = false
        return if (wasScrolled) available else Velocity.Zero
    }
}
