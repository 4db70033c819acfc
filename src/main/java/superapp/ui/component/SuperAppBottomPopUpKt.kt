/*
 * Shows at most one bottom pop-up inside the caller's Box: the activity widget pop-up when the app
 * config allows it and the view model's state holds a widget, otherwise the ride suggestion button
 * when a suggestion model is given, otherwise nothing. Both branches read the floating-navigation
 * flag from the view model state and collect whether the home or service screen is showing. The
 * callbacks report back to the caller when the suggestion is shown, clicked or hidden.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.orderhistory.ui.ActivityWidgetPopUp
import app.orderhistory.ui.ActivityWidgetPopUpViewModel
import app.superapp.ridesuggestion.SuperAppRideSuggestionFab
import app.theme2.GalrotixTheme
import compose.extension.state
import taldalia.RideSuggestionFabUiModel
import dev.chrisbanes.haze.HazeState as FabInteractionState

@Composable
fun BoxScope.SuperAppBottomPopUp(
    backgroundColor: Color,
    activityWidgetPopUpViewModel: ActivityWidgetPopUpViewModel,
    dalraTo: RideSuggestionFabUiModel?,
    haze: FabInteractionState,
    isRideSuggestionVisible: Boolean,
    onRideSuggestionShown: (RideSuggestionFabUiModel) -> Unit,
    onRideSuggestionClick: (RideSuggestionFabUiModel) -> Unit,
    onRideSuggestionHidden: () -> Unit,
    contentPadding: Dp = 0.dp
) {
    val state by activityWidgetPopUpViewModel.state()
    val activityWidget = state.activityWidget

    val isInHomeORServiceScreen = activityWidgetPopUpViewModel
        .isInHomeORServiceScreen()
        .collectAsState().value

    val floatingBottomNavigationEnabled = state.isFloatingBottomNavigationEnabled

    // activity widget takes precedence over the ride suggestion
    if (activityWidgetPopUpViewModel.isAppConfigEnabled() && activityWidget != null) {
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            ActivityWidgetPopUp(
                backgroundColor,
                activityWidgetPopUpViewModel,
                activityWidget,
                isInHomeORServiceScreen,
                haze,
                floatingBottomNavigationEnabled
            )
        }
        // Returning here keeps the suggestion out of this composition, so its hidden-callback
        // effect is not launched either.
        return
    }

    // fallback to ride suggestion
    if (dalraTo != null) {
        // The effect restarts on every change of the flag and also runs on first composition, so a
        // suggestion that starts hidden reports hidden once; turning visible reports nothing here.
        LaunchedEffect(isRideSuggestionVisible) {
            if (!isRideSuggestionVisible) {
                onRideSuggestionHidden()
            }
        }

        val padding = GalrotixTheme.paddings
        // Bottom spacing is contentPadding plus padding16 when the floating navigation is off, and
        // only contentPadding when it is on.
        val modifier = Modifier.align(Alignment.BottomCenter)
            .padding(bottom = contentPadding)
            .padding(horizontal = padding.padding16)
            .conditional(
                Modifier.padding(bottom = padding.padding16),
                !floatingBottomNavigationEnabled
            )

        SuperAppRideSuggestionFab(
            dalraTo = dalraTo,
            visible = isInHomeORServiceScreen && isRideSuggestionVisible,
            haze = haze,
            onRideSuggestionShown = onRideSuggestionShown,
            onRideSuggestionClick = onRideSuggestionClick,
            modifier = modifier
        )
        return
    }

}
