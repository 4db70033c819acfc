/*
 * Shows a modal bottom sheet that warns the user about a noisy location fix, with an illustration,
 * a centered title and description, and one full-width ghost button. The onCreate callback is
 * handed to LaunchOnce rather than called in the body directly. The onButtonClick callback serves
 * both the button and the sheet's dismissal.
 */
package app.ui.location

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

@Composable
fun NoisyGPSDialog(
    onButtonClick: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Calling onCreate straight in the composable body would run it on every recomposition, so it
    // goes through LaunchOnce instead.
    LaunchOnce {
        onCreate()
    }

    // This one value is passed twice to the illustration below, so changing it resizes the image
    // in both places at once.
    val illustration = 200.dp

    // onDismiss and the button share onButtonClick, so the caller cannot tell closing the sheet
    // apart from pressing the button.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            IllustrationModalImage.ResourceWithBackground(
                painterResource(R.drawable.img_noisy_location),
                null,
                illustration,
                illustration,
                Color.Unspecified,
            )
        ),
        modifier = modifier,
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = stringResource(id = R.string.noisy_location_dialog_label),
            description = stringResource(id = R.string.noisy_location_dialog_description),
            layout = TextAlignment.CenterTextAlignment
        ),
        onDismiss = onButtonClick,
        actionBar = ActionBarConfig.SingleAction(
            false,
            action = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(R.string.ok)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onButtonClick
                )
            }
        )
    )
}
