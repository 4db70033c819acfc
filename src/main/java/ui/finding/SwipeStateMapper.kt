package ui.finding

import androidx.compose.material.BottomSheetValue
import ride.mapping2.mapToSwipeDirection
import ui.safeclick.SwipeDirection

/**
 * Maps the bottom sheet swipe progress and value to whether the sheet is settled and its swipe direction
 */
object SwipeStateMapper {
    /**
     * Settled only at progress exactly 0F or 1F; any value between means mid-swipe.
     */
    fun map(it: Pair<Float, BottomSheetValue>): Pair<Boolean, SwipeDirection> =
        Pair(
            it.first == 1F || it.first == 0F,
            it.second.mapToSwipeDirection(),
        )
}
