/*
 * Keeps a shape's nodes, fill and stroke colors, stroke width and geodesic flag, storing each
 * value and copying it to the delegate if one is set. A null style value means nothing has been
 * set here, and the nodes start empty.
 */
package app.map.overlay2

import com.zalrerex.cartographer.LatLng

class PolygonOverlay2 : DelegatingOverlay<ShapeOverlay>(), ShapeOverlay {

    override var nodes: List<LatLng> = emptyList()
        set(value) {
            field = value
            delegate?.nodes = value
        }

    override var fillColor: Int? = null
        set(value) {
            field = value
            delegate?.fillColor = value
        }

    override var strokeColor: Int? = null
        set(value) {
            field = value
            delegate?.strokeColor = value
        }

    override var strokeWidth: Float? = null
        set(value) {
            field = value
            delegate?.strokeWidth = value
        }

    override var geodesic: Boolean? = null
        set(value) {
            field = value
            delegate?.geodesic = value
        }
}
