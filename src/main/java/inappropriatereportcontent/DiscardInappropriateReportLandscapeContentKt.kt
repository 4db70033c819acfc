/*
 * Lays out the discard sheet for landscape by putting it in a full-size Row next to an empty Box.
 * Both have weight 1f, so the sheet takes only the end half of the width. The sheet state and both
 * callbacks pass through unchanged to DiscardInappropriateReportContent.
 */
package inappropriatereportcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscardInappropriateReportLandscapeContent(
    sheetState: ModalBottomSheetState,
    onKeepEditingClicked: () -> Unit,
    onDiscardClicked: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This empty box has the same weight as the sheet, which gives a 1:1 split and keeps the
        // sheet out of the start half.
        Box(
            modifier = Modifier.weight(1f)
        )
        DiscardInappropriateReportContent(
            sheetState = sheetState,
            onKeepEditingClicked = onKeepEditingClicked,
            onDiscardClicked = onDiscardClicked,
            modifier = Modifier.weight(1f)
        )
    }
}
