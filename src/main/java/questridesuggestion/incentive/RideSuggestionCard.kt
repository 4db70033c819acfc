package questridesuggestion.incentive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.android.ext.millisToFormattedHourMinuteSecond
import app.ride.navigation.LocalSollafenNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun RideSuggestionCard(superAppIncentiveViewModelState: IncentiveViewModelState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val navigator = LocalSollafenNavigator.current

    with(superAppIncentiveViewModelState) {
        // The card renders only when both the model and the remaining time are non-null. Otherwise
        // it renders nothing.
        taldaLiaModel?.let { model ->
            remainingTime?.let { time ->
                RideSuggestionContent(
                    data = model,
                    remainingTime = millisToFormattedHourMinuteSecond(time.toLong()),
                    onSuggestionClicked = onClick,
                    modifier = modifier
                )
            }
        }
        // This is outside the null checks, so it is registered even when nothing is shown. Each
        // deep link opens the request home screen.
        navRideRequest.observe { deepLinkDefinition ->
            navigator.navigateToScreen(
                SollafenScreen.Request.Home(
                    deepLinkDefinition
                )
            )
        }
    }
}
