/*
 * Redraws a gradient arc view by projecting its fixed geographic points to screen positions
 * through the controller and handing them, with the colors and the handler's current route style,
 * to the view.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import com.zalrerex.cartographer.LatLng
import map.GradientArcLineAnimationView
import cartography.map.MapController2 as MapController

class GradientArcUpdateAction(
    private val view: GradientArcLineAnimationView,
    private val points: List<LatLng>,
    private val colors: List<Int>,
    private val handler: RidePreviewMapHandler
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        val converted = points.map { applyOnMap.projectionHandler.toScreenLocation(it) }
        view.updatePoints(converted, colors, handler.routeStyle())
    }
}
