/*
 * Each execute call reports a bottom-sheet expansion to BottomSheetGuideState through
 * onBottomSheetExpended.
 */
package ride.bottomsheet.discount

import ride.guide.BottomSheetGuideState

class BottomSheetExpandTracker(
    private val bottomSheetGuideRepository: BottomSheetGuideState
) {
    fun execute() {
        bottomSheetGuideRepository.onBottomSheetExpended()
    }
}
