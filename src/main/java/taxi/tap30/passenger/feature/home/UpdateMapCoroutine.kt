/*
 * Moves the map camera to the center requested in homeViewModel's params, if there is one. The
 * center is converted to a screen point and back, so that when animation is requested the target
 * can be shifted by a fixed pixel distance.
 */
package taxi.tap30.passenger.feature.home

import android.graphics.Point
import app.datetime.format.MapDimens
import cartography.map.CameraUpdate
import com.zalrerex.cartographer.LatLng
import nearby.api.Entrance
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

suspend fun SelectNewDestinationScreen.updateMapCoroutine() {
    // params!! throws if params is null. A null cameraCenter leaves the camera untouched.
    val cameraCenter: LatLng? = homeViewModel.params!!.cameraCenter?.toLatLng()
    val shouldAnimate: Boolean = homeViewModel.params!!.shouldCameraCenterAnimate
    cameraCenter?.let {
        var point: Point = mapStateManager.coordinatesToScreen(it)
        if (shouldAnimate) {
            // A smaller y is higher on screen. Subtracting destinationDiffDistance and converting
            // back therefore targets a coordinate that lies above the given center.
            point = Point(point.x, point.y - MapDimens.destinationDiffDistance)
        }
        val screenLocationToCoordinates: Coordinates = mapStateManager.screenLocationToCoordinates(point)
        mapStateManager.applyOnMap {
            if (shouldAnimate) {
                val entrances: Collection<Entrance>? = entranceController.entrancesFlow.value
                // In the animated case the camera moves, at zoom 15 over 500 ms, only when
                // entrancesFlow holds null or an empty collection.
                if (entrances.isNullOrEmpty()) {
                    it.camera.animate(CameraUpdate.newLatLngZoom(screenLocationToCoordinates.toLatLng(), 15f), 500)
                }
            } else {
                // Without animation requested, the camera still animates for 500 ms, at zoom 17,
                // to the unshifted point.
                it.camera.animate(CameraUpdate.newLatLngZoom(screenLocationToCoordinates.toLatLng(), 17f, 0f), 500)
            }
        }
    }
}
