/*
 * Shows a modal bottom sheet telling the user that GPS is off, with an illustration, a centered
 * title and description, and two stacked full-width buttons. The dialog makes no decisions itself:
 * onCreate is run through LaunchOnce, the primary button calls onActivateClick, and both the ghost
 * button and dismissing the sheet call onDismissClick. Text comes from string resources, so it
 * follows the current locale.
 */
package ui.locationtrouble.gpsoff

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import compose.extension.LaunchOnce
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.riderequest.R

/**
 * The modifier parameter is applied only to the bottom sheet; each button builds its own
 * fillMaxWidth modifier instead.
 */
@Composable
fun GpsOffDialog(
    onActivateClick: () -> Unit,
    onDismissClick: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The composable body reruns on every recomposition, so calling onCreate directly here could
    // fire it repeatedly.
    LaunchOnce {
        onCreate()
    }

    // Dismissing the sheet and tapping the second button share onDismissClick, so the caller
    // handles both the same way; only the first button leads to onActivateClick.
    GalrotixModalBottomSheet(
        modifier = modifier,
        onDismiss = onDismissClick,
        image = GalrotixModalImage.Illustration(
            IllustrationModalImage.ResourceWithBackground(
                painterResource(id = R.drawable.img_gps_off),
                null,
                200.dp,
                200.dp,
                Color.Unspecified
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = stringResource(R.string.gps_off_dialog_title),
            description = stringResource(R.string.gps_off_dialog_description),
            layout = TextAlignment.CenterTextAlignment
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            false,
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.activate_gps_label)
                    ),
                    type = ButtonType.Primary,
                    onClick = onActivateClick
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.dismiss)
                    ),
                    type = ButtonType.Ghost,
                    onClick = onDismissClick
                )
            }
        )
    )
}
