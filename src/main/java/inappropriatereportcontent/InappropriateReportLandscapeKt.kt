/*
 * Lays out the inappropriate-report screen for landscape by placing the shared report content in a
 * row beside an empty spacer, passing state and callbacks through unchanged.
 */
package inappropriatereportcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import inappropriatereport.InappropriateReportViewModel

/**
 * Adds nothing to the state, sheet state or callbacks; its only addition is the width-sharing
 * modifier.
 */
@Composable
fun InappropriateReportLandscapeContent(
    state: InappropriateReportViewModel.State,
    sheetState: ModalBottomSheetState,
    onDescriptionChanged: (text: String) -> Unit,
    onSendReportClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Empty box of equal weight keeps the content in the right half
        Box(modifier = Modifier.weight(1f))

        // Weight 1f matches the spacer's 1f, so each takes half the row's width.
        InappropriateReportContent(state,
            sheetState,
            onDescriptionChanged,
            onSendReportClicked,
            Modifier.weight(1f))
    }
}
