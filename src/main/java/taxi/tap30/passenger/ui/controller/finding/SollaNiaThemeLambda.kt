/*
 * Draws the SollaNia card inside the old passenger theme. The card is built from the screen's live
 * ride flow and from a finding state captured when this object is built.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import findingdriver.FindingViewModel
import peyk.SollaNia
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.SollaNiaInfo
import theme.PassengerOldTheme

class SollaNiaThemeLambda(val screen: FindingDriverScreen, val state: FindingViewModel.State) {
    @Composable
    operator fun invoke() {
        PassengerOldTheme {
            // collectAsState recomposes on each ride-flow emission, and nothing is drawn while the
            // value is null. The ride must have at least one destination, since index 0 is read.
            // The shown price prefers the state's price over the passenger share. The hint text
            // falls back to a string resource when statusInfo or its text is null.
            screen.viewModel.rideFlow.collectAsState().value?.let { rideFlow ->
                SollaNia(
                    SollaNiaInfo(
                        rideFlow.statusInfo?.text
                            ?: stringResource(id = R.string.finding_peyk_initial_hint),
                        rideFlow.origin.shortAddress,
                        rideFlow.destinations[0].shortAddress,
                        state.price?.price ?: rideFlow.passengerShare,
                        state.progress,
                        screen.isSollaNiaActive(state)
                    ),
                    Modifier
                )
            }
        }
    }

}
