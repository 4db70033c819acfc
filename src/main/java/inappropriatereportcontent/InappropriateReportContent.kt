/*
 * Hosts the report form in a modal bottom sheet whose visibility is driven by the supplied sheet
 * state.
 */
package inappropriatereportcontent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.shapes.CalbevanTheme
import inappropriatereport.InappropriateReportViewModel

@Composable
fun InappropriateReportContent(
    state: InappropriateReportViewModel.State,
    sheetState: ModalBottomSheetState,
    onDescriptionChanged: (description: String) -> Unit,
    onSendReportClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Gestures are off, so the user cannot drag the sheet away and it closes through sheetState,
    // for example on the HideBottomSheet action. An unspecified scrim color means no scrim is
    // drawn, and the main content slot is empty, so this layout renders nothing behind the sheet.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = modifier.fillMaxSize(),
        sheetShape = CalbevanTheme.shapes.topRound20,
        sheetGesturesEnabled = false,
        sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
        scrimColor = Color.Unspecified,
        sheetContent = {
            InappropriateReportSheetContent(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onDescriptionChanged = onDescriptionChanged,
                onSendReportClicked = onSendReportClicked,
            )
        },
        content = {

        }
    )
}
