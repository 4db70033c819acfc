/*
 * Animates the screen's map camera to fixed coordinates at zoom 17 over 500 ms, with the screen's
 * origin listener receiving the animation callbacks. It sets the screen's loading state to false
 * before the animation starts.
 */
package taxi.tap30.passenger.feature.home.origin

import maps.CameraUpdateFactory
import maps.MapHandle
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class AnimateCameraToCoordinates(
        private val screen: SelectOriginScreen,
        private val coordinates: Coordinates
) : Function1<MapHandle, Unit> {

    override fun invoke(mapHandle: MapHandle) {
        screen.loadingState.value = false
        mapHandle.camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                coordinates.toLatLng(),
                17f,
                0f
        ), 500, screen.originListener
        )
    }
}
