/*
 * Shows the result of an invest operation as a modal bottom sheet with the given image, a centred
 * title and message, and one full-width primary button. It holds no state of its own. The caller
 * decides when to show it and what confirm or dismiss should do.
 */
package app.focus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Result of an invest operation (withdraw success or failure): the spot image, a title, a message
 * and one action. Both the action and a tap outside the card call onActionClick.
 */
@Composable
fun InvestResultModal(
    title: String,
    message: String,
    image: ImageVector,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title also serves as the image's content description, so screen readers announce the
    // title for the image.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(icon = image, contentDescription = title),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = title,
            description = message,
        ),
        actionBar = ActionBarConfig.SingleAction(padded = false) {
            // The button label is always the confirm string resource, whatever title and message
            // are passed in.
            GalrotixButton(
                modifier = Modifier.fillMaxWidth(),
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = stringResource(id = R.string.confirm)),
                onClick = onActionClick,
            )
        },
        onDismiss = onActionClick,
        modifier = modifier,
    )
}
