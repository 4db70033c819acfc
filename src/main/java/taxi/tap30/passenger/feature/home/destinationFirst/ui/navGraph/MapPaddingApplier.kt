/*
 * Wraps a fixed map padding as a callback that pushes its four sides to whichever map controller
 * invokes it.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import cartography.map.MapController2 as MapController
import app.map.model2.MapPadding

/**
 * Applies the given padding to the map.
 */
internal class MapPaddingApplier(
    private val padding: MapPadding,
) : (MapController) -> Unit {
    override fun invoke(applyOnMap: MapController) {
        // Sides are passed in left, top, right, bottom order.
        applyOnMap.setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom,
        )
    }
}
