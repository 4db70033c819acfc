/*
 * Shows a bottom-sheet warning that asks the user to confirm cancelling a prebooked ride, with an
 * error icon, a centred title and description, and two side-by-side buttons. The public dialog
 * fills the sheet's two action slots with the private dismiss and cancel buttons. The caller
 * passes in the cancel button's state, so this code keeps no state of its own. The dismiss button
 * and dismissing the sheet itself both call the same onDismissClick callback.
 */
package prebookcancellationwarning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import designsystem.icons.AppIcon
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * A swipe or outside tap that dismisses the sheet runs the same callback as the dismiss button, so
 * the caller handles both the same way.
 */
@Composable
internal fun PrebookCancellationWarningDialog(
    cancelButtonState: ButtonState,
    onCancelRideClicked: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The divider is turned off and the dismiss action goes in the first slot, ahead of the cancel
    // action in the second.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.error)
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(R.string.prebook_cancellation_warning_title),
            description = stringResource(R.string.prebook_cancellation_warning_description),
        ),
        modifier = modifier,
        actionBar = ActionBarConfig.TwoActionHorizontal(
            hasDivider = false,
            firstAction = {
                DismissButton(
                    onClick = onDismissClick,
                )

            },
            secondAction = {
                CancelButton(
                    onClick = onCancelRideClicked,
                    cancelButtonState = cancelButtonState
                )
            },
        ),
        onDismiss = onDismissClick,
    )
}

/**
 * The destructive cancel button takes its state only from the caller, so the caller can show a
 * loading state while a cancel request is running.
 */
@Composable
private fun CancelButton(
    cancelButtonState: ButtonState,
    onClick: () -> Unit,
) {
    GalrotixButton(
        type = ButtonType.Destructive,
        size = ImageSize.Large,
        content = ButtonContent.Pill(
            title = stringResource(id = R.string.cancel_prebook_ride_title),
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        state = cancelButtonState
    )
}

/**
 * No state is passed here, so this button does not follow the cancel request's progress.
 */
@Composable
private fun DismissButton(onClick: () -> Unit) {
    GalrotixButton(
        type = ButtonType.Ghost,
        size = ImageSize.Large,
        content = ButtonContent.Pill(
            title = stringResource(id = R.string.dismiss),
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    )
}
