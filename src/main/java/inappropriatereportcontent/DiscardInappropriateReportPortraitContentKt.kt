/*
 * For portrait, passes the sheet state and both callbacks to DiscardInappropriateReportContent
 * with its default modifier, so the sheet fills the full width.
 */
package inappropriatereportcontent

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscardInappropriateReportPortraitContent(
    sheetState: ModalBottomSheetState,
    onKeepEditingClicked: () -> Unit,
    onDiscardClicked: () -> Unit
) {
    DiscardInappropriateReportContent(
        sheetState = sheetState,
        onKeepEditingClicked = onKeepEditingClicked,
        onDiscardClicked = onDiscardClicked,
    )
}
