/*
 * Forwards its state, sheet state and both callbacks unchanged to PoiCallContent and leaves the
 * modifier at its default, so the sheet layout fills all available space.
 */
package app.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import i7.PoiCallViewModel.State

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PoiCallPortaitContent(
    state: State,
    sheetState: ModalBottomSheetState,
    onCancelClicked: () -> Unit,
    onCallClicked: ((String) -> Unit),
) {
    PoiCallContent(
        state = state,
        sheetState = sheetState,
        onCancelClicked = onCancelClicked,
        onCallClicked = onCallClicked,
    )
}
