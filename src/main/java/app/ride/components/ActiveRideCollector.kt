/*
 * Pushes each ride-map state into the map presenter. It sets the driver marker's visibility first,
 * then redraws the map for the active ride.
 */
package app.ride.components

import app.map5.RideMapViewModel
import kotlinx.coroutines.flow.FlowCollector
import ridemap.RideMapPresenter as MapStateManager

internal class ActiveRideCollector(val mapPresenter: MapStateManager) :
    FlowCollector<RideMapViewModel.State> {
    override suspend fun emit(value: RideMapViewModel.State) {
        // The driver marker is hidden while a pickup route is shown
        mapPresenter.updateShouldShowDriverMarkerState(value.pickupRouteData == null)
        // The redraw runs only inside onLoad's callback, which receives the ride. The marker
        // visibility above is set for every emitted state.
        value.activeRide.onLoad {
            updateMapForRide(
                ride = it,
                rideExtraInfo = value.rideExtraInfo,
                driverMapMarkerUrl = value.driverMapMarkerUrl.data,
                mapPresenter = mapPresenter
            )
        }
    }
}
