package app.map.overlay2

import com.zalrerex.cartographer.LatLng

/**
 * A filled shape through the nodes with an optional stroke.
 */
interface ShapeOverlay : Overlay {
    var fillColor: Int?

    var nodes: List<LatLng>

    var strokeColor: Int?

    var strokeWidth: Float?

    var geodesic: Boolean?
}
