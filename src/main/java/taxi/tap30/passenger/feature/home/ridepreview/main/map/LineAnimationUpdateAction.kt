/*
 * Refreshes a line animation view by projecting its geographic points to screen positions through
 * the controller each time it is applied.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView

class LineAnimationUpdateAction(
    private val view: LineAnimationView,
    private val points: List<LatLng>,
    private val colors: List<Int>,
    private val handler: RidePreviewMapHandler
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        val converted = points.map { applyOnMap.projectionHandler.toScreenLocation(it) }
        // The last argument is false here, while the two-point route update passes true.
        view.updatePoints(converted, colors, handler.routeStyle(), false)
    }
}
