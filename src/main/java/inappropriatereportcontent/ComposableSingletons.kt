/*
 * Holds two fixed composable lambdas: an empty one, and one that draws InappropriateReportContent
 * with a default State and callbacks that do nothing.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import inappropriatereport.InappropriateReportViewModel

object ComposableSingletons {
    val lambda1: @Composable () -> Unit = { }

    /**
     * The sheet starts Expanded, and skipHalfExpanded stops it from settling half open.
     */
    val lambda2: @Composable () -> Unit = {
        val modalSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        InappropriateReportContent(
            state = InappropriateReportViewModel.State(),
            sheetState = modalSheetState,
            onDescriptionChanged = { _ -> },
            onSendReportClicked = {}
        )
    }
}
