package finding.guide

import app.findingdriver.BottomSheetGuide

/**
 * Implementation of [NotifyBottomSheetExpandedUseCase]
 * that notifies the [BottomSheetGuide] repo that BottomSheet has been expanded
 */
class NotifyBottomSheetExpandedUseCase(
    private val bottomSheetGuideRepository: BottomSheetGuide,
) {
    /**
     * Forwards the expansion event to the guide repository; nothing is stored here.
     */
    fun execute() {
        bottomSheetGuideRepository.onBottomSheetExpanded()
    }
}
