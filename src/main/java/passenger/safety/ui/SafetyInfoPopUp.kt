/*
 * Shows a modal bottom sheet with a safety header illustration, a fixed title, the caller's tips
 * text and a single OK button. The button click and the sheet's own dismissal both call the same
 * dismiss lambda, so the caller alone decides how the popup goes away and what follows.
 */
package passenger.safety.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.text.TextAlignment
import app.ui.text.GalrotixParagraphConfig
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.ride.R

@Composable
fun SafetyInfoPopUp(
    tipsDescription: String,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.Resource(
                painter = painterResource(id = R.drawable.artwork_safety_header)
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.StartTextAlignment,
            title = stringResource(R.string.ride_safety_comply_security_tips),
            description = tipsDescription.localized(),
            descriptionTextStyle = AppTheme2.typography.body.medium.copy(
                color = AppTheme2.colors.content.tertiary
            )
        ),
        actionBar = ActionBarConfig.SingleAction(false) {
            // The single action is a large ghost pill button stretched to the full width of the
            // sheet.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.ok)
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = dismiss
            )
        },
        onDismiss = dismiss,
        modifier = modifier
    )
}
