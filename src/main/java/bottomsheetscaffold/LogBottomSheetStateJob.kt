/*
 * Suspend job that logs a preview bottom sheet state change with the active trip id, but only when
 * canLogPreviewBottomSheetStateChange passes; otherwise it does nothing. The collapse flag picks
 * which state constant is sent.
 */
package bottomsheetscaffold

import analytics.preview.PreviewBottomSheetStateChangeData
import app.analytics8.ActionLogType.TYPE_PREVIEW_BOTTOM_SHEET_STATE_CHANGE
import app.analytics8.ClientSideData2 as ClientSideData
import app.bellaza.returntonavigation.NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE
import app.bellaza.returntonavigation.NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_EXPAND

class LogBottomSheetStateJob(
    private val viewModel: PreviewViewModel,
    private val collapse: Boolean,
) {
    suspend operator fun invoke() {
        if (viewModel.canLogPreviewBottomSheetStateChange()) {
            val data =
                ClientSideData(
                    actionLogType = TYPE_PREVIEW_BOTTOM_SHEET_STATE_CHANGE,
                    previewBottomSheetStateChangeData =
                    PreviewBottomSheetStateChangeData(
                        tripId = viewModel.getActiveTripId(),
                        state =
                            if (collapse) {
                                NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE
                            } else {
                                NAVIGATION_BOTTOM_SHEET_STATE_EXPAND
                            },
                    ),
                )
            viewModel.logAction(data)
        }
    }
}
