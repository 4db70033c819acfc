package taxi.tap30.passenger.ui.controller.ride

import ridestate.RideStateModels
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Handler that extracts the [Ride] from the active ride of [rideState] and,
 * if there is one, refreshes the driver marker on the map.
 */
internal class ActiveRideDisplayHandler(
    private val rideState: RideStateModels.RideState,
    private val screen: InRideRedesignScreen
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The string argument is ignored. Without active ride data nothing is refreshed; non-Ride
        // data throws ClassCastException.
        val ride = rideState.activeRide.data as Ride? ?: return
        screen.refreshDriverMarker(ride)
    }
}
