/*
 * Recenters the origin map on a point by projecting it to screen space and back, then animating a
 * zoom-17 camera move with the car icon hidden.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import cartography.CameraUpdate
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

suspend fun OriginScreen.resolveCoordinatesToMap(latLng: LatLng) {
    val screenCoordinate = mapState.coordinatesToScreen(latLng)
    // The round trip gives the coordinate the map itself resolves for that screen point, not the
    // raw input.
    val resolvedCoordinates: Coordinates = mapState.screenLocationToCoordinates(screenCoordinate)
    mapState.applyOnMap {
        carIconVisibility.value = false
        camera.animate(
            CameraUpdate.newLatLngZoom(
                resolvedCoordinates.toLatLng(),
                17.0f
            ),
            500,
            mapMovementListener
        )
    }
}
