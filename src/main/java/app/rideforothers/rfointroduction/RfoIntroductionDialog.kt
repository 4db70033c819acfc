/*
 * Shows the ride-for-others introduction as a modal bottom sheet with an illustration, centred
 * title and description, and one primary pill button. A tap on the button calls onAddRiderClick,
 * and dismissing the sheet calls onDimClick, so the caller decides what happens next in both
 * cases.
 */
package app.rideforothers.rfointroduction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import compose.extension.bottomImePadding
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * Keeps no state of its own; all behaviour comes from the two callbacks, and modifier lets the
 * caller adjust the sheet.
 */
@Composable
public fun RfoIntroductionDialog(
    onAddRiderClick: () -> Unit,
    onDimClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.Resource(
                painter = painterResource(R.drawable.rfo_introduction_image)
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(R.string.rfo_introduction_title),
            description = stringResource(R.string.rfo_introduction_description),
        ),
        actionBar = ActionBarConfig.SingleAction(
            false,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.rfo_add_rider),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onAddRiderClick,
                )
            },
        ),
        modifier = modifier.bottomImePadding(),
        onDismiss = onDimClick,
    )
}
