/*
 * Shows a modal bottom sheet whose body is PoiCallSheetContent, passing the screen state and the
 * cancel and call callbacks straight through. The caller's ModalBottomSheetState decides when the
 * sheet is shown or hidden.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import i7.PoiCallViewModel.State
import app.shapes.CalbevanTheme

@ExperimentalMaterialApi
@Composable
fun PoiCallContent(
    state: State,
    sheetState: ModalBottomSheetState,
    onCancelClicked: () -> Unit,
    onCallClicked: ((String) -> Unit),
    modifier: Modifier = Modifier
) {
    // Drag gestures on the sheet are disabled, so it opens and closes only through calls on
    // sheetState made by the caller. With Color.Unspecified as the scrim colour, no dimming layer
    // is drawn over what lies behind the sheet.
    ModalBottomSheetLayout(
        modifier = modifier.fillMaxSize(),
        sheetContent = {
            PoiCallSheetContent(
                state = state,
                onCancelClicked = onCancelClicked,
                onCallClicked = onCallClicked,
                modifier = Modifier.fillMaxWidth()
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = CalbevanTheme.shapes.topRound20,
        sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
        scrimColor = Color.Unspecified,
    ) {
    }
}
