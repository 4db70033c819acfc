/*
 * Renders a modal bottom sheet whose illustration, title and description all come from the caller,
 * with the text centered and one full-width ghost button below. Dismissing the sheet and tapping
 * the button both call the same onDismissClick, so the caller alone decides what closing does.
 */
package callnotavailable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import ir.sollafen.call.R
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

/**
 * The modifier parameter is applied only to the sheet itself; the image and the button use their
 * own fixed modifiers.
 */
@Composable
internal fun CallNotAvailableDialog(
    title: String,
    description: String,
    imageUrl: String,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The image is loaded from imageUrl as a 56dp square, pushed down by the theme's 24 padding.
    // Unlike the title and description, the button label is a fixed string resource.
    GalrotixModalBottomSheet(
        onDismiss = onDismissClick,
        image = GalrotixModalImage.Illustration(
            IllustrationModalImage.UrlImage(
                modifier = Modifier
                    .padding(top = AppTheme2.paddings.padding24)
                    .size(56.dp),
                imageUrl = imageUrl,
            ),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = title,
            description = description,
        ),
        actionBar = ActionBarConfig.SingleAction(
            false,
            action = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(title = stringResource(R.string.understand)),
                    onClick = onDismissClick,
                )
            },
        ),
        modifier = modifier,
    )
}
