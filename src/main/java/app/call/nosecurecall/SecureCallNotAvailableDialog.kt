/*
 * Shows a modal bottom sheet built from a notification model: an illustration loaded from its
 * image URL, a centred title and description, and two full-width buttons stacked vertically. The
 * model supplies all text and the image, while the caller supplies the first button's state, the
 * chat flag and every click handler, so the composable keeps no state of its own.
 */
package app.call.nosecurecall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import securecall.ui.SecureCallNotAvailableNotificationUiModel
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

/**
 * The call button shows exactly the state passed in, such as Loading while a request runs; the
 * chat button's state is derived here from chatEnabled alone.
 */
@Composable
fun SecureCallNotAvailableDialog(
    notification: SecureCallNotAvailableNotificationUiModel,
    callUsingMyPhoneNumberButtonState: ButtonState,
    chatEnabled: Boolean,
    onCallUsingMyPhoneNumberClick: () -> Unit,
    onNavigateToChatClick: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the sheet calls onDismissClicked; with hasDivider and hasExtraBottomPadding both
    // false, the action bar is built without a divider or extra bottom padding.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            IllustrationModalImage.UrlImage(
                imageUrl = notification.imageUrl
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = notification.title,
            description = notification.description,
            layout = TextAlignment.CenterTextAlignment
        ),
        onDismiss = onDismissClicked,
        modifier = modifier,
        actionBar = ActionBarConfig.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(
                        title = notification.callUsingMyPhoneNumberButtonTitle
                    ),
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    state = callUsingMyPhoneNumberButtonState,
                    onClick = onCallUsingMyPhoneNumberClick
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(
                        title = notification.navigateToChatButtonTitle
                    ),
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    state = if (chatEnabled) {
                        // The chat button is Enabled only when chatEnabled is true; otherwise it
                        // stays visible but Disabled, so the sheet shows two actions in either
                        // case.
                        ButtonState.Enabled
                    } else {
                        ButtonState.Disabled
                    },
                    onClick = onNavigateToChatClick
                )
            },
            hasDivider = false,
            hasExtraBottomPadding = false
        )
    )
}
