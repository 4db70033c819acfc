/*
 * Carries a line's path and its style, including caps, dash pattern, gradient and width, and
 * passes each assignment on to an attached delegate. Values set before a delegate exists stay in
 * the fields. Only lineWidth starts with a value, taken from the constructor.
 */
package app.map.overlay2

import com.zalrerex.cartographer.LatLng

class PolylineOverlay(private val initialLineWidth: Float) :
    DelegatingOverlay<PolylineOverlay2>(), PolylineOverlay2 {

    override var color: Int? = null
        set(value) {
            field = value
            delegate?.color = value
        }

    override var startCap: CapStyle? = null
        set(value) {
            field = value
            delegate?.startCap = value
        }

    override var endCap: CapStyle? = null
        set(value) {
            field = value
            delegate?.endCap = value
        }

    override var geodesic: Boolean? = null
        set(value) {
            field = value
            delegate?.geodesic = value
        }

    /**
     * The array reference is stored and forwarded as is, so later edits to its elements bypass
     * this setter.
     */
    override var lineDashArray: Array<PatternItem>? = null
        set(value) {
            field = value
            delegate?.lineDashArray = value
        }

    /**
     * Pairs of a Float and an Int, forwarded unchanged.
     */
    override var lineGradient: List<Pair<Float, Int>>? = null
        set(value) {
            field = value
            delegate?.lineGradient = value
        }

    override var nodes: List<LatLng> = listOf()
        set(value) {
            field = value
            delegate?.nodes = value
        }

    override var lineWidth: Float = initialLineWidth
        set(value) {
            field = value
            delegate?.lineWidth = value
        }

}
