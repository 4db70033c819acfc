/*
 * Decides which bottom-sheet guides may show: both stop once the stored expansion count reaches
 * three, and the animating guide also stops after it is seen or the sheet expands. Each mutator
 * changes state, then recomputes both flows.
 */
package ride.guide

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.data.preferences.intPref

class BottomSheetGuideState {
    companion object {
        const val bottomSheetExpandedCountLimit = 3
    }

    private var bottomSheetExpandedCount: Int by intPref("BottomSheetGuideVisibility", 0)
    private var animatingBottomSheetGuideNotSeen: Boolean = true
    private var bottomSheetNotExpanded: Boolean = true
    /**
     * Only the count is checked initially because both booleans start true.
     */
    private val mutableCouldShowTextGuide = MutableStateFlow(bottomSheetExpandedCount < bottomSheetExpandedCountLimit)
    val couldShowTextGuide: StateFlow<Boolean> = mutableCouldShowTextGuide

    private val mutableCouldShowAnimatingGuide = MutableStateFlow(bottomSheetExpandedCount < bottomSheetExpandedCountLimit)
    val couldShowAnimatingGuide: StateFlow<Boolean> = mutableCouldShowAnimatingGuide

    private fun updateGuideVisibility() {
        mutableCouldShowAnimatingGuide.value = bottomSheetExpandedCount < bottomSheetExpandedCountLimit &&
            animatingBottomSheetGuideNotSeen &&
            bottomSheetNotExpanded
        mutableCouldShowTextGuide.value = bottomSheetExpandedCount < bottomSheetExpandedCountLimit
    }

    fun onBottomSheetExpended() {
        // Example: the third expansion makes the count 3, so 3 < 3 fails and both flows become
        // false.
        bottomSheetExpandedCount += 1
        bottomSheetNotExpanded = false
        updateGuideVisibility()
    }

    fun setAnimatingBottomSheetGuideSeen() {
        animatingBottomSheetGuideNotSeen = false
        updateGuideVisibility()
    }
}
