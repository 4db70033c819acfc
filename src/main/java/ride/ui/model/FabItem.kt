/*
 * Models the floating action items a ride screen can show, each with a priority and a display
 * duration. Wrapped suggestions fall back to defaults for missing values, while fixed special
 * items carry preset priorities and no duration.
 */
package ride.ui.model

import taxi.tap30.passenger.ui.fab.api.FabSuggestion

sealed class FabItem(
    open val priority: Int,
    val durationTime: Long,
) {
    fun hasDurationTime(): Boolean = durationTime > 0L

    /**
     * A suggestion with null priority and null showDuration becomes priority 100 and duration 0,
     * so hasDurationTime returns false.
     */
    data class BottomSheetTopBarFabItem(val fab: FabSuggestion) :
        FabItem(fab.priority ?: MAX_FAB_PRIORITY, fab.showDuration ?: 0L)

    sealed class SpecialFabItem(override val priority: Int) : FabItem(priority, 0L) {
        data object CoRiderJusticeQuestion : SpecialFabItem(10) {
            override fun toString(): String {
                return "RenvaTraQuestion"
            }
        }

        data object WaitingTimeSuggestion : SpecialFabItem(20) {
            override fun toString(): String {
                return "WaitingTimeSuggestion"
            }
        }

        data object GuideText : SpecialFabItem(priority = 101) {
            override fun toString(): String {
                return "GuideText"
            }
        }

        data object None : SpecialFabItem(priority = 102) {
            override fun toString(): String {
                return "None"
            }
        }
    }

    companion object {
        const val MAX_FAB_PRIORITY = 100
    }
}
