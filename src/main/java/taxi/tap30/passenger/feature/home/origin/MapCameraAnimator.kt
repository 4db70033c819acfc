/*
 * Map-ready callback that clears the screen's loading flag, then animates the camera to the stored
 * coordinates.
 */
package taxi.tap30.passenger.feature.home.origin

import maps.MapCameraUpdate
import maps.MapHandle
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

final class MapCameraAnimator(
    private val screen: SelectOriginScreen,
    private val coordinates: Coordinates
) : (MapHandle) -> Unit {
    override fun invoke(mapHandle: MapHandle) {
        screen.loadingState.value = false
        // Zoom level 17 is fixed here, and the screen's originListener receives the animation's
        // completion callback.
        mapHandle.camera.animate(
            MapCameraUpdate.newLatLngZoom(coordinates.toLatLng(), 17f),
            callback = screen.originListener
        )
    }
}
