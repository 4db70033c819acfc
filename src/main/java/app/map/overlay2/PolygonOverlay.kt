package app.map.overlay2

import cartography.map.HexColor
import com.zalrerex.cartographer.LatLng

/**
 * Several polygons sharing one fill colour: the first of the pair is the colour, the second the
 * polygons' rings.
 */
interface PolygonOverlay : Overlay {
    var polygons: Pair<HexColor, List<List<LatLng>>>
}
