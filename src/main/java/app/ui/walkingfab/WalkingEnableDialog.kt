/*
 * Shows a bottom-aligned card that asks the user to confirm turning on walking, either for the
 * current ride or in general, and closes itself once that request succeeds. The card reads the
 * view model's state. A side effect reacts to each new result of the enable request, and the same
 * state puts the confirm button into its loading mode. Cancelling and a successful result both pop
 * the navigation back stack. A failure shows an error toast and leaves the card open.
 */
package app.ui.walkingfab

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import compose.extension.state
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import walking.ui.WalkingViewModel
import passenger.feature.walking.R
import app.resource.Failure as Failed
import app.resource.Loading
import app.resource.Success
import ui.snackbar.localToast as LocalToast

@Composable
fun WalkingEnableDialog(
    walkingViewModel: WalkingViewModel,
    forCurrentRide: Boolean
) {
    val navController = LocalNavigation.current
    val toast = LocalToast.current

    val walkingState = walkingViewModel.state()

    // The effect restarts only when turnOnWalkingState changes, so the toast or the navigation
    // fires once per new result rather than on every recomposition. A Failed state with a null
    // title still shows an error toast, with an empty message. Loading and any other state fall
    // into the empty else branch and do nothing.
    LaunchedEffect(walkingState.value.turnOnWalkingState) {
        when (walkingState.value.turnOnWalkingState) {
            is Failed ->
                toast.value.error((walkingState.value.turnOnWalkingState as Failed<Unit>).title ?: "")

            is Success -> navController.popBackStack()
            else -> {

            }
        }
    }

    // This is recomputed on every recomposition from the same state the effect watches, so the
    // confirm button switches to its loading state as soon as a request is in flight.
    val isLoading = walkingState.value.turnOnWalkingState is Loading

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Modifier order matters here. The first 12dp padding is an outer margin outside the
        // rounded background, and the last 24dp padding is inner spacing inside it. The empty
        // clickable takes taps on the card itself and does nothing with them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .clickable(onClick = {})
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HighlightIcon()
            // The title and body text come from walkConfig. While it is null, both show empty text
            // rather than hiding the Text.
            Text(
                text = walkingState.value.walkConfig?.enablingWarningTitle ?: "",
                modifier = Modifier.padding(top = 24.dp),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.headline.small,
            )
            Text(
                text = walkingState.value.walkConfig?.enablingWarningText ?: "",
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium,
            )
            // forCurrentRide picks which view model call runs. Its outcome comes back only through
            // turnOnWalkingState, which the effect above handles.
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.enable_walking_dialog_buttin_title)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp),
                onClick = {
                    if (forCurrentRide) {
                        walkingViewModel.activeWalkingForCurrentRide()
                    } else {
                        walkingViewModel.activeWalking()
                    }
                },
                state = if (isLoading) {
                    ButtonState.Loading
                } else {
                    ButtonState.Enabled
                },
            )
            // Cancel pops the back stack directly and does not change the view model's state.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.enable_walking_dialog_cancel_button_title)
                ),
                contentColor = GalrotixTheme.colors.content.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                onClick = {
                    navController.popBackStack()
                },
                state = ButtonState.Enabled,
            )
        }
    }

}

/**
 * Draws a 52dp circle in the negative-light surface color, with a 26dp warning icon centred in it
 * and tinted negative. The caller's modifier is applied before the size and clip. The null
 * contentDescription makes accessibility services treat the icon as decorative.
 */
@Composable
fun HighlightIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(52.dp)
            .clip(GalrotixTheme.shapes.circle)
            .background(GalrotixTheme.colors.surface.negativeLight),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_warning_info
            ),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = GalrotixTheme.colors.content.negative,
        )
    }
}
