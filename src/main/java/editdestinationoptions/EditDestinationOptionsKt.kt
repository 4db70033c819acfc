/*
 * Draws the bottom-sheet content for a chosen destination: a header with a close action, the
 * destination's address, and two selectable rows for editing and deleting it. It keeps no state of
 * its own. Every tap is forwarded to the lambdas passed in, which the graph wires to dismissal and
 * to the edit or delete action.
 */
package editdestinationoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

/**
 * addressText is shown as given, and modifier applies only to the outer column, not to the rows
 * inside it.
 */
@Composable
fun EditDestinationOptionsBottomSheet(
    addressText: String,
    onEditClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hasGrabber is false, so the header omits a drag handle, and its dismiss button calls
        // onDismissClicked.
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(title = stringResource(taxi.tap30.passenger.feature.ride.R.string.edit_delete_destination_title), hasGrabber = false),
            onDismissButtonClicked = onDismissClicked
        )
        // The paragraph is start-aligned and displays the address passed in by the caller.
        GalrotixParagraph(
            config = GalrotixParagraphConfig(TextAlignment.StartTextAlignment, null, addressText)
        )

        // The test tags on this row and the next let UI tests find the edit and delete buttons.
        GalrotixSelectorRow(
            TextFrameContent.JustTitle(stringResource(taxi.tap30.passenger.feature.ride.R.string.edit_destination_button_title)),
            onEditClicked,
            Modifier.testTag("IN_RIDE_EDIT_DESTINATION_BUTTON"),
            RowLeadingContent.Icon.withDefaults(
                icon = AppTheme2.icons.filled.edit
            ),
            enabled = true
        )
        // The delete row tints both its title and its icon with the negative content colour.
        // Unlike the edit row, it does not pass enabled and leaves it at its default.
        GalrotixSelectorRow(
            TextFrameContent.JustTitle(stringResource(taxi.tap30.passenger.feature.ride.R.string.delete_destination_button_title), color = AppTheme2.colors.content.negative),
            onDeleteClicked,
            Modifier.testTag("IN_RIDE_DELETE_DESTINATION_BUTTON"),
            RowLeadingContent.Icon.withDefaults(
                icon = AppTheme2.icons.filled.delete,
                tint = AppTheme2.colors.content.negative
            )
        )
        // Leaves 32 dp of empty space below the last row at the bottom of the sheet.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
