/*
 * Shows an "arriving soon" modal bottom sheet while ArrivingSoonMessageViewModel reports a Show
 * state. ArrivingSoonMessage reads that state and hands the message to ShowArrivingSoonMessage,
 * which builds the sheet's image, centered text and action bar. getActionBarConfig picks either a
 * two-button vertical bar or a single button. Each button's key decides its callback:
 * ActionKey.ACTION runs the add-waiting-time path, and any other or missing key runs the dismiss
 * path. Every path out of the sheet, including back press, calls messageConsumed on the view
 * model.
 */
package app.ride.banner

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ride.analytics.RideAnalyticViewModel
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import arrivingsoon.ArrivingSoonMessageViewData
import arrivingsoon.ArrivingSoonMessageViewModel
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.domain.model.ActionKey
import taxi.tap30.passenger.domain.model.Button
import taxi.tap30.passenger.domain.model.Buttons

@Composable
fun ArrivingSoonMessage(
    onAddWaitingTimeClicked: () -> Unit
) {
    val arrivingSoonViewModel: ArrivingSoonMessageViewModel = koinViewModel()
    val messageState = arrivingSoonViewModel.state().value
    val analyticViewModel: RideAnalyticViewModel = koinViewModel()
    // Any state other than Show draws nothing, so the sheet disappears as soon as messageConsumed
    // moves the state away from Show.
    if (messageState is ArrivingSoonMessageViewModel.ArrivingSoonState.Show) {
        // visible is always true and removal happens through the surrounding if, so the block
        // simply leaves composition and no exit animation plays.
        AnimatedVisibility(visible = true, enter = fadeIn()) {
            val message = (messageState as ArrivingSoonMessageViewModel.ArrivingSoonState.Show).message
            // messageConsumed runs before the host callback and the analytics log in both
            // callbacks, so the sheet is dismissed whichever action is taken.
            ShowArrivingSoonMessage(message,
                onFirstAction = {
                    arrivingSoonViewModel.messageConsumed()
                    onAddWaitingTimeClicked()
                    analyticViewModel.logAddWaitingTimeClickOnArrivingSoonPopup()
                },
                onSecondAction = {
                    arrivingSoonViewModel.messageConsumed()
                    analyticViewModel.logDismissArrivingSoonPopup()
                })
            // Registered only while the sheet is composed; back press consumes the message without
            // logging any analytics event.
            BackHandler {
                arrivingSoonViewModel.messageConsumed()
            }
        }
    }
}

/**
 * Both placeholder buttons are set, so this renders the two-button layout. Both keys are DISMISS,
 * so either button would route to onSecondAction.
 */
@Composable
fun ArrivingSoonMessagePreview() {
    val message = ArrivingSoonMessageViewData(
        title = "Title",
        body = "Body",
        iconUrl = "iconUrl",
        buttons = Buttons(firstButton = Button(ActionKey.DISMISS, ButtonType.Ghost, ""), Button(ActionKey.DISMISS, ButtonType.Ghost, ""))
    )
    ShowArrivingSoonMessage(message,
        onFirstAction = {
            //Do nothing on add waiting time clicked preview
        },
        onSecondAction = {
            // Do nothing on dismiss clicked preview
        })
}

@Composable
fun ShowArrivingSoonMessage(
    message: ArrivingSoonMessageViewData,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit
) {
    // The dark overlay fills the Box behind the sheet, with content anchored at the top start.
    Box(
        modifier = Modifier.background(color = GalrotixTheme.colors.surface.overlayDark),
        contentAlignment = Alignment.TopStart
    ) {
        GalrotixModalBottomSheet(
            image = GalrotixModalImage.Illustration(
                IllustrationModalImage.UrlImage(
                    imageUrl = message.imageUrl ?: message.iconUrl.orEmpty(),
                    contentDescription = stringResource(R.string.ride_cd_arriving_soon_waiting_time_icon),
                    modifier = if (message.imageUrl == null) Modifier.padding(top = GalrotixTheme.paddings.padding8) else Modifier
                )
            ),
            galrotixParagraphConfig = GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = message.title,
                description = message.body
            ),
            actionBar = getActionBarConfig(message, onSecondAction, onFirstAction)
        )
    }
}

@Composable
private fun GetTwoActionVerticalLayout(
    message: ArrivingSoonMessageViewData,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit
): ActionBarConfig.TwoActionVertical {
    return ActionBarConfig.TwoActionVertical(
        hasDivider = false,
        firstAction = {
            GalrotixButton(
                modifier = Modifier
                    .fillMaxWidth(),
                type = message.buttons?.firstButton?.type ?: ButtonType.Ghost,
                content = ButtonContent.Pill(
                    title = getFirstActionTitle(message)
                ),
                size = ImageSize.Large,
                onClick = if (message.buttons?.firstButton?.key == ActionKey.ACTION) onFirstAction else onSecondAction
            )
        },
        secondAction = {
            GalrotixButton(
                modifier = Modifier
                    .fillMaxWidth(),
                type = message.buttons?.secondButton?.type ?: ButtonType.Ghost,
                content = ButtonContent.Pill(title = getSecondActionTitle(message)),
                size = ImageSize.Large,
                onClick = if (message.buttons?.secondButton?.key == ActionKey.ACTION) onFirstAction else onSecondAction
            )
        }
    )
}

/**
 * Parameters come in second-then-first order, unlike the other helpers; the call above passes them
 * by position in that same order.
 */
@Composable
private fun getActionBarConfig(
    message: ArrivingSoonMessageViewData,
    onSecondAction: () -> Unit,
    onFirstAction: () -> Unit
): ActionBarConfig {
    // Both buttons must be non-null for the vertical layout. If only secondButton is set, the
    // single-button branch still reads firstButton, so it shows a Ghost button with the default
    // add-waiting-time title and runs the dismiss callback.
    return if (message.buttons?.firstButton != null && message.buttons?.secondButton != null) {
        // Arguments are reordered here to match GetTwoActionVerticalLayout's first-then-second
        // signature.
        GetTwoActionVerticalLayout(message, onFirstAction, onSecondAction)
    } else {
        ActionBarConfig.SingleAction(
            hasDivider = false,
            action = {
                GalrotixButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    type = message.buttons?.firstButton?.type ?: ButtonType.Ghost,
                    content = ButtonContent.Pill(
                        title = getActionBarTitle(message)
                    ),
                    size = ImageSize.Large,
                    onClick = if (message.buttons?.firstButton?.key == ActionKey.ACTION) onFirstAction else onSecondAction
                )
            }
        )
    }
}

@Composable
private fun getActionBarTitle(message: ArrivingSoonMessageViewData): String {
    // Falls back to the add-waiting-time string whenever the first button or its text is null.
    return message.buttons?.firstButton?.text ?: stringResource(R.string.ride_add_waiting_time)
}

@Composable
private fun getFirstActionTitle(message: ArrivingSoonMessageViewData): String {
    return message.buttons?.firstButton?.text ?: stringResource(R.string.ride_add_waiting_time)
}

@Composable
private fun getSecondActionTitle(message: ArrivingSoonMessageViewData): String {
    // A missing second button or text falls back to the cancel string. The second button keeps its
    // own key-based routing, so a second button with key ACTION still runs the add-waiting-time
    // path.
    return message.buttons?.secondButton?.text ?: stringResource(R.string.message_cancel)
}
