/*
 * Shows a bottom-sheet confirmation before a rider is deleted, built only from the state and
 * callbacks the caller passes in. The rider name fills the description template. The ghost cancel
 * button and dismissing the sheet both call onCancelClick. The destructive delete button calls
 * onDeleteClick and shows deleteButtonState. The dialog keeps no state of its own, so showing it,
 * hiding it and driving the delete button's state are all up to the caller.
 */
package ridepreview.deleterider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.icons.AppIcon
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.feature.ridepreview.R
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.theme2.GalrotixTheme

/**
 * Only the delete button receives deleteButtonState; the cancel button and dismissal are not gated
 * by it and call onCancelClick whatever that state is.
 */
@Composable
internal fun DeleteRiderDialog(
    riderName: String,
    deleteButtonState: ButtonState,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissing the sheet and tapping cancel both call onCancelClick, so the caller cannot tell
    // the two apart and must treat them the same way.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = AppIcon(galrotixIconItem = GalrotixTheme.icons.spot.lowPriority.error),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(id = R.string.rfo_delete_rider_warning_title),
            description = stringResource(
                id = R.string.rfo_delete_rider_warning_description_template,
                riderName,
            ),
        ),
        actionBar = ActionBarConfig.TwoActionHorizontal(
            false,
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.cancel),
                    ),
                    onClick = onCancelClick,
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Destructive,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.delete),
                    ),
                    state = deleteButtonState,
                    onClick = onDeleteClick,
                )
            },
        ),
        onDismiss = onCancelClick,
        modifier = modifier,
    )
}
