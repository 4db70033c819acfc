package app.map.overlay2

import com.zalrerex.cartographer.LatLng

/**
 * A line through the nodes with its colour or gradient, width, caps and dash pattern.
 */
interface PolylineOverlay2 : Overlay {
    var color: Int?

    var geodesic: Boolean?

    var lineWidth: Float

    var startCap: CapStyle?

    var endCap: CapStyle?

    var lineDashArray: Array<PatternItem>?

    var nodes: List<LatLng>

    var lineGradient: List<Pair<Float, Int>>?
}
