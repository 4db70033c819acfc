package appeal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import ir.sollafen.latecancellation.R
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

/**
 * The dialog has two separate exits: the button calls onDismissClick, and tapping outside the
 * sheet calls onDimClick.
 */
@Composable
fun LateCancellationAppealSuccessDialog(title: String, description: String, buttonLabel: String?, onDismissClick: () -> Unit, onDimClick: () -> Unit, modifier: Modifier = Modifier) {
  // The artwork is fixed, and the text starts at the leading edge. The single action has no
  // divider above it.
  GalrotixModalBottomSheet(image = GalrotixModalImage.Illustration(modalImage = IllustrationModalImage.Resource(painter = painterResource(id = ir.sollafen.latecancellation.R.drawable.late_cancellation_successful_appeal_artwork))), galrotixParagraphConfig = GalrotixParagraphConfig(layout = TextAlignment.StartTextAlignment, title = title, description = description), actionBar = ActionBarConfig.SingleAction(hasDivider = false, action = {
    val buttonText = buttonLabel ?: stringResource(id = R.string.ok)
    GalrotixButton(type = ButtonType.Ghost, size = ImageSize.Large, content = ButtonContent.Pill(title = buttonText), onClick = onDismissClick, modifier = Modifier.fillMaxWidth())
  }), onDismiss = onDimClick, modifier = modifier)
}
