/*
 * Decides whether two bottom sheet guides may show. The text guide shows while the persisted
 * expand count is below the limit. The animating guide also hides once it is marked seen or once
 * the sheet expands during this instance's life. Each event method updates its state and then
 * recomputes both flows.
 */
package app.findingdriver

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.data.preferences.intPref

class BottomSheetGuide {

    private val expandedCountPref = intPref("FindingBottomSheetGuideVisibility", 0)
    /**
     * Delegated to the int preference, so the count starts at 0 and outlives this object.
     */
    private var bottomSheetExpandedCount by expandedCountPref
    private var animatingGuideUnseen = true
    private var bottomSheetNotExpanded = true
    private val textGuideState = MutableStateFlow(bottomSheetExpandedCount < bottomSheetExpandedCountLimit)
    val couldShowTextGuide: StateFlow<Boolean> = textGuideState
    private val animatingGuideState = MutableStateFlow(bottomSheetExpandedCount < bottomSheetExpandedCountLimit)
    val couldShowAnimatingGuide: StateFlow<Boolean> = animatingGuideState

    private fun updateGuideVisibility() {
        animatingGuideState.value = bottomSheetExpandedCount < bottomSheetExpandedCountLimit
            && animatingGuideUnseen && bottomSheetNotExpanded

        textGuideState.value = bottomSheetExpandedCount < bottomSheetExpandedCountLimit
    }

    fun onBottomSheetExpanded() {
        // Example: with the count at 2, one expansion makes it 3, which reaches the limit and
        // hides both guides.
        bottomSheetExpandedCount = bottomSheetExpandedCount + 1
        bottomSheetNotExpanded = false
        updateGuideVisibility()
    }

    fun setAnimatingBottomSheetGuideSeen() {
        animatingGuideUnseen = false
        updateGuideVisibility()
    }

    companion object {
        // Number of bottom sheet expansions after which the guides are no longer shown.
        const val bottomSheetExpandedCountLimit = 3
    }
}
