/*
 * Shows a modal bottom sheet that explains line pricing: a success spot icon, a centred title and
 * description, and one full-width ghost button. Both the button and dismissing the sheet call
 * onDismissClick, so the caller must hide the sheet itself.
 */
package ride.lineinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.components.ActionBarConfig
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.theme2.GalrotixTheme
import designsystem.icons.AppIcon
import taxi.tap30.R

@Composable
fun LinePriceInfoBottomSheet(
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon's content description reuses the modal title string, so screen readers announce the
    // title for the image.
    val modalImage = GalrotixModalImage.Default(
        icon = AppIcon(GalrotixTheme.icons.spot.lowPriority.success),
        contentDescription = stringResource(R.string.ride_linePriceInfo_modal_title),
    )
    val modalParagraph = GalrotixParagraphConfig(
        layout = TextAlignment.CenterTextAlignment,
        title = stringResource(R.string.ride_linePriceInfo_modal_title),
        description = stringResource(R.string.ride_linePriceInfo_modal_description),
    )

    // The single action's title reuses the alert component's default first-button string rather
    // than a line-price string.
    val actionBarConfig = ActionBarConfig.SingleAction(
        false,
        action = {
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = stringResource(R.string.component_galrotixAlert_defaultFirstButtonTitle)),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDismissClick() },
            )
        },
    )

    // The caller's modifier goes to the sheet only; the button keeps its own fillMaxWidth
    // modifier.
    GalrotixModalBottomSheet(
        image = modalImage,
        galrotixParagraphConfig = modalParagraph,
        actionBar = actionBarConfig,
        onDismiss = onDismissClick,
        modifier = modifier,
    )
}
