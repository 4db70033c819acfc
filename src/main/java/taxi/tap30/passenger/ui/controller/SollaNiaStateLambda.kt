/*
 * Sets up the SollaNia Compose view for a ready ride-finding state. It prepares the screen,
 * records whether peyk search is active, and then sets content that renders SollaNia from the ride
 * flow and the state.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import peyk.SollaNia
import ridefinding.RideFindingState
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.SollaNiaInfo
import app.theme2.PassengerTheme

class SollaNiaStateLambda(
    private val screen: FindingDriverScreen,
) {
    operator fun invoke(state: RideFindingState.ReadyState) {
        screen.prepareForSollaNia()
        screen.setPeykSearchActive(screen.isPeykSearchActive(state))
        screen.binding().sollaNiaComposable.setContent {
            PassengerTheme {
                // collectAsState recomposes this block whenever rideFlow emits. While the ride is
                // null, nothing is drawn inside the theme.
                val ride = screen.rideFindingViewModel().rideFlow.collectAsState().value ?: return@PassengerTheme
                // When there is no status text, the initial hint is shown, and when state.price is
                // null, the ride's passenger share is used. Only the first destination is read, so
                // destinations must not be empty.
                val peykViewInfo = SollaNiaInfo(
                    ride.statusInfo?.text ?: stringResource(
                        R.string.finding_peyk_initial_hint
                    ),
                    ride.origin.shortAddress,
                    ride.destinations[0].shortAddress,
                    (state.price?.price ?: ride.passengerShare),
                    state.progress,
                    screen.isPeykSearchActive(state)
                )
                SollaNia(
                    peykViewInfo,
                    Modifier
                )
            }
        }
    }
}
