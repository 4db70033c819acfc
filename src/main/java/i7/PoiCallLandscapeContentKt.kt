/*
 * Lays out the POI call screen for landscape by placing the call content in the right half of a
 * full-size row. State, sheet state and both callbacks pass straight through to PoiCallContent
 * unchanged.
 */
package i7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.PoiCallContent

@Composable
fun PoiCallLandscapeContent(
    state: PoiCallViewModel.State,
    sheetState: ModalBottomSheetState,
    onCancelClicked: () -> Unit,
    onCallClicked: (number: String) -> Unit
) {
    // Both children weigh 1.0f, so each gets half of the row's width after any unweighted children
    // are measured.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Empty left half keeps the call content on the right side
        Box(Modifier.weight(1.0f))
        // Its weight must stay equal to the spacer's for the content to fill exactly the right
        // half.
        PoiCallContent(
            state = state,
            sheetState = sheetState,
            onCancelClicked = onCancelClicked,
            onCallClicked = onCallClicked,
            modifier = Modifier.weight(1.0f)
        )
    }
}
