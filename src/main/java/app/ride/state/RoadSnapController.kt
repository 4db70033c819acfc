/*
 * Pulls the map camera to the nearest street when one is known, gated by a zoom check and by the
 * camera target not already being close to it.
 */
package app.ride.state

import app.map.snapping.RoadSnapper
import app.location7.AbstractNearbyViewModel
import cartography.map.MapController2
import com.zalrerex.cartographer.LatLng
import mapcamera.conditionalAnimateTo
import mapcamera.isNotCloseTo

class RoadSnapController(
    private val tap30Map: MapController2
) : RoadSnapper {

    override fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.NearbyState) {
        currentNearbyState.nearestStreet?.run {
            tap30Map.conditionalAnimateTo(this) {
                tap30Map.isZoomedInEnough() &&
                    tap30Map.cameraPosition.target.isNotCloseTo(this)
            }
        }
    }

    private fun MapController2.isZoomedInEnough(): Boolean {
        // Strictly greater, so a zoom of exactly 14.5 counts as not zoomed in enough.
        return cameraPosition.zoom > 14.5f
    }
}
