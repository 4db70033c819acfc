/*
 * Shows a bottom sheet with a URL illustration, a centered title and description, and one
 * full-width ghost button, where both the button and the sheet's own dismissal call
 * onDismissClick.
 */
package ui.numbermask

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Keeps no state of its own: the text, the image URL and the dismiss handling all come from the
 * caller, and the modifier parameter is applied only to the sheet.
 */
@Composable
fun NumberMaskActivationNoticeDialog(
    title: String,
    description: String,
    imageUrl: String,
    buttonText: String,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button gets its own fresh Modifier, so the caller's modifier never reaches it; onDismiss
    // wraps the callback in a lambda, while the button receives it directly.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.UrlImage(imageUrl = imageUrl)
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = title,
            description = description,
            layout = TextAlignment.CenterTextAlignment
        ),
        actionBar = ActionBarConfig.SingleAction(
            false,
            action = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = buttonText
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismissClick
                )
            }
        ),
        onDismiss = { onDismissClick() },
        modifier = modifier
    )
}
