/*
 * Shows a bottom-sheet safety prompt with an image, a title, a description, a cancel button and a
 * destructive confirm button. SafetyShakeDialog reads the navigators, the toast and the
 * SafetyViewModel state, then passes only two callbacks to the stateless SafetyShakeDialogContent.
 * Confirming opens the SafetyConfirmation screen and cancelling pops the back stack. Separately,
 * an effect watches the view model's safety request and pops the same back stack once it succeeds
 * or fails.
 */
package ride.safetyshake

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import app.theme2.GalrotixTheme
import ui.snackbar.localToast as LocalToast
import compose.extension.state
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import org.koin.androidx.compose.koinViewModel
import passenger.safety.ui.SafetyViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ride.R

/**
 * Holds every side effect and dependency for the dialog, so the content composable below can be
 * previewed or reused with plain lambdas.
 */
@Composable
fun SafetyShakeDialog() {
    val navigator = LocalSollafenNavigator.current
    val navigationController = LocalNavigation.current
    // The delegate unwraps the toast from the value that the composition local provides, so reads
    // inside the effect use its current value.
    val toast by LocalToast.current

    val safetyViewModel = koinViewModel<SafetyViewModel>()
    // The delegate turns the view model state into Compose state, so a change to safetyRequest
    // recomposes this function and can restart the effect.
    val safetyViewModelState by safetyViewModel.state()

    // Closes the dialog once the safety request has finished, showing the failure title if any
    LaunchedEffect(safetyViewModelState.safetyRequest) {
        // The effect is keyed on safetyRequest, so it runs again only when that value changes;
        // Loading and Idle leave the sheet open.
        when (val safetyRequest = safetyViewModelState.safetyRequest) {
            is Success -> navigationController.popBackStack()
            is Failure -> {
                // A null title skips the toast, but the sheet is still popped on the next line.
                safetyRequest.title?.let(toast::error)
                navigationController.popBackStack()
            }
            is Loading, is Idle -> Unit
        }
    }

    // Submit goes through the app navigator to another screen instead of closing this sheet, while
    // dismiss pops the navigation controller's back stack.
    SafetyShakeDialogContent(
        onSubmitClick = { navigator.navigateToScreen(SollafenScreen.Ride.SafetyConfirmation) },
        onDismiss = navigationController::popBackStack
    )
}

/**
 * Stateless layout that only reports clicks through its two callbacks.
 */
@Composable
fun SafetyShakeDialogContent(onSubmitClick: () -> Unit, onDismiss: () -> Unit) {
    // Clipping comes before the background, so the surface colour is cut to the rounded top
    // corners.
    Column(
        modifier = Modifier
            .clip(GalrotixTheme.shapes.topRound16)
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_shake_phone),
            contentDescription = null,
            modifier = Modifier.padding(top = GalrotixTheme.paddings.padding16),
        )
        Text(
            text = stringResource(R.string.dialog_safety_shake_title_text),
            modifier = Modifier.padding(
                all = GalrotixTheme.paddings.padding16
            ),
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium,
        )
        Text(
            text = stringResource(R.string.dialog_safety_shake_description_text),
            modifier = Modifier.padding(
                all = GalrotixTheme.paddings.padding16
            ),
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.small,
        )
        // The two chained paddings add up, giving 8 + 16 = 24 above the buttons and 16 on the
        // other sides.
        Row(
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding8)
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding16,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons take weight 1f, so they split the row width equally; the cancel
            // button's end padding of 8 falls inside its own half.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(id = R.string.dialog_cancel)),
                onClick = onDismiss,
                modifier = Modifier
                    .padding(end = GalrotixTheme.paddings.padding8)
                    .weight(weight = 1f)
            )
            GalrotixButton(
                type = ButtonType.Destructive,
                size = ImageSize.Large,
                content = ButtonContent.Pill(stringResource(id = R.string.dialog_safety_shake_danger_text)),
                onClick = onSubmitClick,
                modifier = Modifier
                    .weight(weight = 1f)
            )
        }
    }
}
