/*
 * Shows a modal bottom sheet warning that the rider has not shown up. It has an error spot icon,
 * centred text, and a description built from a string resource with the waiting time passed
 * through localized(). Below sit two stacked full-width buttons: a primary one that calls
 * onCallRiderClick and a ghost one that calls onDismissClick. The composable keeps no state of its
 * own, so whether the sheet is shown is up to the caller.
 */
package rfo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.localized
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
import taxi.tap30.passenger.feature.ride.R

/**
 * driverWaitingTimeInMinutes is used only as the format argument of the description. The modifier
 * goes to the sheet itself, while each button always fills the width.
 */
@Composable
fun RfoRiderNoShowUpWarningPopup(
    driverWaitingTimeInMinutes: Int,
    onCallRiderClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the sheet and tapping the ghost button both call onDismissClick, so the caller
    // handles both paths the same way.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = GalrotixTheme.icons.spot.lowPriority.error
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = stringResource(R.string.rfo_rider_not_showup_title),
            description = stringResource(
                R.string.rfo_rider_not_showup_description,
                driverWaitingTimeInMinutes.localized()
            ),
            layout = TextAlignment.CenterTextAlignment
        ),
        onDismiss = onDismissClick,
        actionBar = ActionBarConfig.TwoActionVertical(
            false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.rfo_call_rider)
                    ),
                    onClick = onCallRiderClick,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.dismiss)
                    ),
                    onClick = onDismissClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        ),
        modifier = modifier
    )
}
