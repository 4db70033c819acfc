/*
 * Shows a price-change error only when the ride finder's current ride state is a price-change
 * state that holds an equal error, so errors that do not match are ignored.
 */
package taxi.tap30.passenger.ui.controller

import databinding.FindingDriverBinding
import ridefinding.RideFindingState
import taxi.tap30.passenger.domain.entity.PriceChangeError

class PriceChangeErrorHandler(
    private val screen: FindingDriverScreen,
    private val binding: FindingDriverBinding,
) {
    operator fun invoke(priceChanged: PriceChangeError) {
        val rideFinderViewModel = screen.rideFindingViewModel()
        // Any ride state other than PriceChangeRideState ends the call with nothing shown.
        val state =
            (rideFinderViewModel.currentState as RideFindingState.ReadyState).rideState as? RideFindingState.RideState.PriceChangeRideState
                ?: return
        if (state.priceChangeError != priceChanged) return
        screen.showPriceChangeError(binding, priceChanged)
    }
}
