/*
 * Shows a server-sent cancellation warning as a modal bottom sheet. The sheet has an error icon,
 * the warning's title and text centred, and two full-width buttons side by side. The ghost button
 * is labelled with giveUpButtonTitle, and it calls onDismissClick, as does dismissing the sheet
 * itself. The destructive button is labelled with cancelButtonTitle and calls onCancelRideClicked.
 */
package cancellation3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.components.ActionBarConfig
import designsystem.icons.AppIcon
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.domain.entity.CancellationWarning

/**
 * Every visible string comes from cancellationWarning, so this composable holds no text of its
 * own.
 */
@Composable
fun ServerCancellationWarningModal(
    cancellationWarning: CancellationWarning,
    onCancelRideClicked: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier passed in styles only the sheet. Each button builds its own fillMaxWidth
    // modifier, so changes the caller makes never reach the buttons.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.error),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = cancellationWarning.title,
            description = cancellationWarning.text,
        ),
        actionBar = ActionBarConfig.TwoActionHorizontal(
            false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = designsystem.button.ImageSize.Large,
                    content = ButtonContent.Pill(cancellationWarning.giveUpButtonTitle),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismissClick,
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Destructive,
                    size = designsystem.button.ImageSize.Large,
                    content = ButtonContent.Pill(cancellationWarning.cancelButtonTitle),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onCancelRideClicked,
                )
            },
        ),
        onDismiss = { onDismissClick() },
        modifier = modifier,
    )
}
