/*
 * Renders the cancellation warning as a design-system modal bottom sheet with an illustration, a
 * centred title and description, and two side-by-side buttons. The caller owns all state: the
 * cancel button's look comes in through cancelRideButtonState, and both clicks go to passed-in
 * callbacks. The sheet's own onDismiss is wired to the same onDismissClick as the give-up button,
 * so the caller gets one callback for both.
 */
package app.penalizationwarning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.components.ActionBarConfig
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.ride.R

/**
 * Bottom sheet warning before a ride is cancelled.
 * Shows the image at `imageUrl`, or the bundled artwork when it is null.
 * - Primary button with `giveUpButtonTitle` dismisses the sheet
 * - Destructive button with `cancelRideButtonTitle` cancels the ride
 */
@Composable
fun CancellationGarnoVoModal(
    imageUrl: String?,
    title: String,
    description: String,
    cancelRideButtonTitle: String,
    giveUpButtonTitle: String,
    cancelRideButtonState: ButtonState,
    onCancelRideButtonClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null imageUrl falls back to the bundled artwork. Any non-null value is loaded as a URL as
    // it stands.
    val illustration = if (imageUrl != null) {
        IllustrationModalImage.UrlImage(imageUrl = imageUrl)
    } else {
        // painterResource is composable, so this branch has to run during composition, which holds
        // because the whole function is @Composable.
        IllustrationModalImage.Resource(
            painter = painterResource(R.drawable.late_cancellation_artwork)
        )
    }
    // The first action is the primary give-up button and the second is the destructive cancel
    // button. Only the cancel button receives a state, so only it reflects cancelRideButtonState.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = illustration
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = title,
            description = description,
            layout = TextAlignment.CenterTextAlignment,
        ),
        actionBar = ActionBarConfig.TwoActionHorizontal(
            hasDivider = false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = giveUpButtonTitle,
                    ),
                    onClick = onDismissClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Destructive,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = cancelRideButtonTitle,
                    ),
                    state = cancelRideButtonState,
                    onClick = onCancelRideButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        ),
        modifier = modifier,
        onDismiss = onDismissClick,
    )
}
