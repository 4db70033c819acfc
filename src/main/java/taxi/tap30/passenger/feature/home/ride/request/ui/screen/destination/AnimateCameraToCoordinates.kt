/*
 * Animates the map camera to a target point at one of two zoom levels. The shared shouldAnimate
 * flag set by CameraCenterAnimationCoroutine picks the level.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import gf.CameraUpdateFactory
import gf.MapScope
import kotlin.jvm.internal.Ref
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class AnimateCameraToCoordinates(private val shouldAnimate: Ref.BooleanRef, val targetCoordinates: Coordinates, private val screen: SelectNewDestinationScreen) : Function1<MapScope, Unit> {
    override operator fun invoke(mapScope: MapScope) {
        val animationDuration = 500
        // When the flag is false, the camera always animates to zoom 17. When it is true, the
        // branch below uses zoom 15 and may return without moving.
        if (!shouldAnimate.element) {
            mapScope.camera.animate(CameraUpdateFactory.newLatLngZoom(targetCoordinates.toLatLng(), 17.0f, 0.0f), animationDuration)
        } else {
            // Only move to the target when no nearby entrances are known
            val isEmpty = screen.getSearchController().entrancesFlow.value.isNullOrEmpty()
            // A null entrance list counts as empty, so the camera still moves.
            if (!isEmpty) return
            mapScope.camera.animate(CameraUpdateFactory.newLatLngZoom(targetCoordinates.toLatLng(), 15.0f), animationDuration)
        }
    }

}
