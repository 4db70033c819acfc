package cancellation3

import android.text.SpannableString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.view.util.formatSpannableString
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.icons.AppIcon
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.R

/**
 * Cancellation confirmation modal
 *
 * @param title Modal title to display
 * @param text Modal text to display
 * @param cancelButtonTitle Button title to display in positive button
 * @param textArgs Text args to display in text, order does matter
 * @param modifier Modifier
 * @param onCancelRideClicked callback to trigger when cancel button is clicked
 * @param onDismissClick callback to trigger when going back is clicked
 */
@Composable
fun CancellationConfirmationModal(
    title: String,
    text: String,
    cancelButtonTitle: String,
    textArgs: List<String>,
    modifier: Modifier = Modifier,
    onCancelRideClicked: () -> Unit,
    onDismissClick: () -> Unit,
) {

    // Dismissing the sheet itself goes to onDismissClick, the same path as the go-back button.
    // Only the destructive button calls onCancelRideClicked.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            contentDescription = title,
            icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.error)
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = title,
            description = formatTextWithArgs(
                text = text,
                textArgs = textArgs
            ),
            layout = TextAlignment.CenterTextAlignment
        ),
        actionBar = ActionBarConfig.TwoActionHorizontal(
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Destructive,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = cancelButtonTitle
                    ),
                    onClick = onCancelRideClicked
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(
                            id = R.string.go_back
                        )
                    ),
                    onClick = onDismissClick
                )
            },
        ),
        onDismiss = { onDismissClick() },
        modifier = modifier
    )
}


/**
 * Arguments fill the text's placeholders in list order, so reordering textArgs changes which value
 * lands where.
 */
fun formatTextWithArgs(text: String, textArgs: List<String>): String {
    // toString() flattens the result to plain text, so the description shown in the modal carries
    // no span styling.
    return text.formatSpannableString(
        array = textArgs.map {
            // Each argument is wrapped as a SpannableString to match formatSpannableString's
            // argument type. Wrapping a plain String adds no spans.
            SpannableString(it)
        }
    ).toString()
}
