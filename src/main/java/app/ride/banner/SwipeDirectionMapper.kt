package app.ride.banner

import androidx.compose.material.BottomSheetValue
import ride.mapping2.mapToSwipeDirection
import ui.safeclick.SwipeDirection

// The first value tells whether the sheet rests fully open or fully closed.
private class SwipeDirectionMapper() : suspend (Pair<Float, BottomSheetValue>) -> Pair<Boolean, SwipeDirection> {
    /**
     * Exact float match: a fraction of 0.999 counts as mid-swipe.
     */
    override suspend fun invoke(input: Pair<Float, BottomSheetValue>) = Pair(
        input.first == 1f || input.first == 0f,
        input.second.mapToSwipeDirection(),
    )
}
