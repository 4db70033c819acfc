/*
 * Moves the map camera toward the camera center given in the screen arguments. It converts the
 * center to a screen point, may shift that point up, converts it back to coordinates, and then
 * animates the camera there.
 */
package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point

import fi0.DestinationConfig

import pe.CameraUpdateFactory

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

private suspend fun SelectNewDestinationScreen.updateMapCoroutine() {
    // Both reads throw if params is null, even when no camera center is set.
    val cameraPosition = screenArgs().params!!.cameraCenter?.toLatLng()
    val shouldCameraCenterAnimate = screenArgs().params!!.shouldCameraCenterAnimate

    cameraPosition ?: return

    val currentCoordinatePoint = mapState.coordinatesToScreen(cameraPosition)
    // When the flag is set, the point moves up by DestinationConfig.destinationDiffDistance
    // pixels; otherwise the center is used as it is.
    val screenPoint = if (shouldCameraCenterAnimate)
        Point(currentCoordinatePoint.x, (currentCoordinatePoint.y - DestinationConfig.destinationDiffDistance))
    else currentCoordinatePoint

    val location: Coordinates = mapState.screenLocationToCoordinates(
        screenPoint
    )

    mapState.applyOnMap {
        when {
            // Without the flag, the camera always zooms to 17. With the flag, it zooms to 15 only
            // when no nearby entrances are known; otherwise it stays where it is.
            shouldCameraCenterAnimate.not() -> {
                it.camera.animate(
                    CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 17f, 0f),
                    500
                )
            }
            nearbyEntrancesViewModel().entrancesFlow.value.isNullOrEmpty() -> {
                it.camera.animate(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 15f), 500)
            }
        }
    }
}
