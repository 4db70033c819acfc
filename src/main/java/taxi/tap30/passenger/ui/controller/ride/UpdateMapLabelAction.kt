/*
 * Forwards each MapLabel to the screen's updateMapLabel2 together with the active ride from the
 * view state captured at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import maplabel.MapLabel
import rideviewmodel.RideViewModel
import taxi.tap30.passenger.domain.entity.Ride

class UpdateMapLabelAction(
    private val screen: LegacyInRideScreen, private val state: RideViewModel.RideViewState
) : (MapLabel) -> Unit {
    override fun invoke(it: MapLabel) {
        // The active ride's data must be a Ride, or this cast throws.
        screen.updateMapLabel2(it, (state.activeRide.data as Ride))
    }
}
