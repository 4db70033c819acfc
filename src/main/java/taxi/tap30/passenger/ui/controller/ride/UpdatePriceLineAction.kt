/*
 * Forwards each price line, which may be null, to updatePriceLine along with the view state
 * captured at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import rideviewmodel.RideViewModel

class UpdatePriceLineAction(
    private val screen: LegacyInRideScreen, private val state: RideViewModel.RideViewState
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        screen.updatePriceLine(it, state)
    }
}
