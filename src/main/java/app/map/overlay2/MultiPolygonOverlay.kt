/*
 * Stores one color paired with a list of polygon rings, and forwards replacements to the delegate
 * when one is attached.
 */
package app.map.overlay2

import cartography.map.HexColor
import com.zalrerex.cartographer.LatLng

class MultiPolygonOverlay(startingPolygons: Pair<HexColor, List<List<LatLng>>>) :
    DelegatingOverlay<PolygonOverlay>(), PolygonOverlay {

    override var polygons = startingPolygons
        set(value) {
            field = value
            delegate?.polygons = value
        }
}
