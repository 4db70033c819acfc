/*
 * Shows a return-ride incentive as a modal bottom sheet with a banner illustration, a centered
 * title and description, and one full-width primary button. Both ways out use the navigation
 * controller read from LocalNavigation, so the sheet expects to be shown as a back-stack
 * destination. Closing it pops that entry, and only the button also reports back through onClick.
 */
package app.discount.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme2.LocalNavigation
import app.theme2.PassengerPreviewTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun IncentiveReturnRideDialog(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once during composition, so the button and dismiss lambdas below share the same
    // controller.
    val navController = LocalNavigation.current
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.Resource(
                painter = painterResource(id = R.drawable.artwork_return_ride_bottom_sheet_banner)
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(id = R.string.incentive_return_ride_dc_dialog_title),
            description = stringResource(id = R.string.incentive_return_ride_return_dc_dialog_desc)
        ),
        actionBar = ActionBarConfig.SingleAction(
            hasDivider = false,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(id = R.string.incentive_return_to_origin)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        navController.popBackStack()
                        onClick()
                    },
                )
            }),
        onDismiss = {
            navController.popBackStack()
        },
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
fun IncentiveReturnRideDialogPreview() {
    // Wraps the sheet in the preview theme. The click handler does nothing here.
    PassengerPreviewTheme {
        IncentiveReturnRideDialog(
            onClick = {}
        )
    }
}
