/*
 * Shows a bottom-sheet modal that asks the user to confirm a cancellation. The composable holds no
 * state of its own: the caller supplies the cancel button's state and both callbacks. The sheet
 * renders a centred title and description above two full-width buttons stacked vertically. The
 * destructive button calls onCancelClicked, and the ghost button and the sheet's own dismiss
 * gesture both call onDismissClicked, so every way of leaving without cancelling ends in the same
 * callback.
 */
package cancellationconfirmation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import taxi.tap30.passenger.feature.bnpl.R

/**
 * cancelButtonState is applied only to the destructive button, so the caller can show progress
 * there; the ghost button gets no state argument and so cannot be disabled from outside.
 */
@Composable
fun CancellationConfirmationModal(
    cancelButtonState: ButtonState,
    onCancelClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet is built with no image, so only the paragraph text and the action bar appear.
    GalrotixModalBottomSheet(
        image = null,
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = stringResource(id = R.string.cancellation_of_bnpl),
                description = stringResource(id = R.string.cancelation_message),
            ),
        actionBar =
            ActionBarConfig.TwoActionVertical(
                false,
                firstAction = {
                    GalrotixButton(
                        type = ButtonType.Destructive,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(id = R.string.cancelation)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onCancelClicked,
                        state = cancelButtonState,
                    )
                },
                secondAction = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = stringResource(id = R.string.cancel)),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDismissClicked,
                    )
                },
            ),
        onDismiss = onDismissClicked,
        modifier = modifier,
    )
}
