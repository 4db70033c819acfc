/*
 * Renders a BNPL confirmation as a modal bottom sheet with an optional illustration loaded from a
 * URL, a centred title and description, one full-width primary button per action, and an optional
 * ghost cancel button. Action clicks report the chosen BnplAction through onActionClick, and
 * dismissal is reported through onDismiss.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bnpl.ui.BnplSheetState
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
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.domain.entity.bnpl.BnplAction

@Composable
fun BnplConfirmBottomSheet(
    sheet: BnplSheetState.Confirm,
    onActionClick: (BnplAction) -> Unit,
    onDismiss: () -> Unit
) {
    // The image is null, so the sheet gets no illustration, when iconUrl is null, empty or only
    // whitespace; for example, an iconUrl of " " shows no image.
    val modalImage = sheet.iconUrl
        ?.takeIf { it.isNotBlank() }
        ?.let { GalrotixModalImage.Illustration(IllustrationModalImage.UrlImageWithDefaultSize(imageUrl = it)) }

    GalrotixModalBottomSheet(
        image = modalImage,
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = sheet.title,
            description = sheet.description,
        ),
        actionBar = ActionBarConfig.SingleAction {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Buttons follow the order of sheet.actions, and an empty list leaves only the
                // optional cancel button. An action with a null title falls back to the sheet
                // title, so two untitled actions show the same label but still report their own
                // action.
                sheet.actions.forEach { action ->
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = action.title ?: sheet.title),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onActionClick(action) }
                    )
                    // The spacer follows every action button, including the last one, so it also
                    // separates the final action from the cancel button.
                    Spacer(Modifier.size(GalrotixTheme.paddings.padding12))
                }
                // The cancel button, with its fixed label, appears only when isDismissible is
                // true. It calls the same onDismiss that the sheet itself receives below, and the
                // sheet gets that callback whatever this flag says.
                if (sheet.isDismissible) {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = "انصراف"),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onDismiss
                    )
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        onDismiss = onDismiss
    )
}
