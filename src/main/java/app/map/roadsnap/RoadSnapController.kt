/*
 * Implements RoadSnapper by animating the camera to the nearest street from the nearby state. It
 * only does so when the camera is zoomed in past 14.5 and not already close to that street point.
 */
package app.map.roadsnap

import app.map.snapping.RoadSnapper
import app.location7.AbstractNearbyViewModel
import cartography.map.MapController
import com.zalrerex.cartographer.LatLng
import mapcamera.conditionalAnimateTo
import mapcamera.isNotCloseTo

class RoadSnapController(private val map: MapController) : RoadSnapper {

    /**
     * Snaps the camera to the nearest street while the map is zoomed in far enough.
     * */
    override fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.State) {
        val viewModel = this
        currentNearbyState.nearestStreet?.let {
            // The predicate is a lambda, so conditionalAnimateTo decides when to evaluate it
            // against the current camera.
            map.conditionalAnimateTo(target = it) { viewModel.shouldStickToRoad(map, it) }
        }
    }

    private fun shouldStickToRoad(map: MapController, gmsLatLng: LatLng): Boolean {
        val zoomedFarEnough = isZoomedInEnough(map)
        // Holds the isNotCloseTo result, so it is true when the camera target is away from the
        // street point.
        val isCloseTo = map.cameraPosition.target.isNotCloseTo(target = gmsLatLng)
        return zoomedFarEnough && isCloseTo
    }

    private fun isZoomedInEnough(map: MapController): Boolean {
        // Strictly greater than, so a zoom of exactly 14.5 does not snap.
        return map.camera.cameraPosition.zoom > 14.5f
    }
}
