/*
 * Redraws a line animation view as a two-point route between a pair's endpoints. When applied, it
 * projects the first and then the second endpoint to the screen and passes them with the handler's
 * current route style.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView

class RouteLineUpdateAction(
    private val view: LineAnimationView,
    private val pair: Pair<LatLng, LatLng>,
    private val colors: List<Int>,
    private val handler: RidePreviewMapHandler
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        val screen = listOf(pair.first, pair.second).map { applyOnMap.projectionHandler.toScreenLocation(it) }
        view.updatePoints(screen, colors, handler.routeStyle(), true)
    }
}
