/*
 * Shows a modal bottom sheet reporting a connection problem. It has a warning spot icon, the
 * caller's title above a description from resources, and a single retry button. Pressing retry
 * first calls onPopBackStack and then onRetry. Dismissing the sheet calls only onPopBackStack. The
 * title doubles as the icon's content description.
 */
package discount.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun ErrorModalBottomSheet(
    title: String,
    onRetry: () -> Unit,
    onPopBackStack: () -> Unit,
) {

    // onDismiss is wired to the same onPopBackStack, so closing the sheet without pressing retry
    // never calls onRetry.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Spot(
            backgroundSize = 50.dp,
            icon = GalrotixTheme.icons.filled.warn1,
            tint = GalrotixTheme.colors.surface.negative,
            backgroundColor = GalrotixTheme.colors.surface.negativeLight,
            contentDescription = title
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = title,
            description = stringResource(R.string.you_have_defficaulties_in_connecting_to_sollafen),
        ),
        actionBar = ActionBarConfig.SingleAction(
            false,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(R.string.retry)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        // Leave the sheet before retrying
                        onPopBackStack()
                        onRetry()
                    }
                )

            }

        ),
        onDismiss = onPopBackStack
    )
}
