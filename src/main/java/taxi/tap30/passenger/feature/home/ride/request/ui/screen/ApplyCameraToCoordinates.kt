package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

internal class ApplyCameraToCoordinates(
    private val screen: RideRequestScreen,
    private val coordinates: Coordinates
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // Marks the origin not ready before the 500 ms camera animation starts; screen.eventRelay
        // receives its events.
        screen.originReady.value = false
        applyOnMap.camera.animate(
            CameraUpdate.newLatLngZoom(coordinates.toLatLng(), 17f, 0f),
            500,
            screen.eventRelay
        )
    }
}
