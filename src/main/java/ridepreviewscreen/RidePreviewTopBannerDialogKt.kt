/*
 * Shows the top banner's dialog as a modal bottom sheet with a centred title and description, an
 * optional illustration loaded from a URL, and a single full-width ghost pill button. The button's
 * click and the sheet's own dismissal both call the same onDismiss, so the caller handles closing
 * in one place.
 */
package ridepreviewscreen

import designsystem.components.ActionBarConfig
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage.UrlImage
import app.ui.preview.RidePreviewTopBannerDialogUiModel

/**
 * This function keeps no visibility state of its own, so whether the sheet shows is left to the
 * caller composing it. The caller's modifier goes to the sheet, not to the button, whose label
 * comes from buttonText.
 */
@Composable
fun RidePreviewTopBannerDialog(
    dialog: RidePreviewTopBannerDialogUiModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When imageUrl is null the sheet gets no image at all rather than an empty illustration.
    GalrotixModalBottomSheet(
        image =
            dialog.imageUrl?.let { imageUrl ->
                GalrotixModalImage.Illustration(
                    modalImage = UrlImage(imageUrl = imageUrl),
                )
            },
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = dialog.title,
                description = dialog.description,
            ),
        actionBar =
            ActionBarConfig.SingleAction(
                false,
                action = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content =
                            ButtonContent.Pill(
                                title = dialog.buttonText,
                            ),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDismiss,
                    )
                },
            ),
        onDismiss = onDismiss,
        modifier = modifier,
    )
}
