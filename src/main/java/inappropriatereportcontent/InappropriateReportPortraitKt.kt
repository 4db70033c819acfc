/*
 * Shows the inappropriate-report screen in portrait by passing state and callbacks straight to the
 * shared content.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import inappropriatereport.InappropriateReportViewModel

@Composable
fun InappropriateReportPortraitContent(
    state: InappropriateReportViewModel.State,
    sheetState: ModalBottomSheetState,
    onDescriptionChanged: (text: String) -> Unit,
    onSendReportClicked: () -> Unit,
) {
    // No modifier is passed, so the content's default modifier applies.
    InappropriateReportContent(state,
        sheetState,
        onDescriptionChanged,
        onSendReportClicked)
}
