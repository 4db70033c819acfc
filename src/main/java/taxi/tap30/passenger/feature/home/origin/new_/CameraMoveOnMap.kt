/*
 * Moves the map camera to one fixed coordinate when handed the map controller.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class CameraMoveOnMap(
    private val screen: OriginScreen,
    private val coordinates: Coordinates
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // Hides the car icon before the camera moves. The animation targets the coordinate at zoom
        // 17F and reports its progress to the screen's mapMovementListener.
        screen.carIconVisibility.value = false
        applyOnMap.camera.animate(
            CameraUpdate.newLatLngZoom(
                coordinates.toLatLng(),
                17F
            ), callback = screen.mapMovementListener
        )
    }
}
