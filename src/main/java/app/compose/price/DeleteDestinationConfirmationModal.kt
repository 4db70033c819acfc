/*
 * Shows a bottom sheet that asks the user to confirm deleting a saved destination, and names the
 * address in its body text. The cancel button and dismissing the sheet both call onDismiss. Only
 * the delete button calls onDelete. The composable holds no state of its own, so the caller
 * decides what each callback does, including hiding the sheet after a delete.
 */
package app.compose.price

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.icons.AppIcon
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.R

@Composable
fun DeleteDestinationConfirmationModal(
    destinationAddress: String,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same question string is passed as the image's second argument and as the first text of
    // the paragraph config, so changing that resource changes both places.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = AppIcon(
                GalrotixTheme.icons.spot.lowPriority.error
            ),
            stringResource(R.string.delete_saved_address_question),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            TextAlignment.CenterTextAlignment,
            stringResource(R.string.delete_saved_address_question),
            stringResource(R.string.delete_saved_address_confirmation, destinationAddress),
        ),
        actionBar = ActionBarConfig.TwoActionHorizontal(
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.action_cancel),
                    ),
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Destructive,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.action_delete),
                    ),
                    onClick = onDelete,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            hasDivider = false,
        ),
        onDismiss = onDismiss,
        modifier = modifier
    )
}
