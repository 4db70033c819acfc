/*
 * Holds a view marker with its map location, visibility, alpha and z-index, and forwards each
 * change to the delegate when one is set. ViewPositionListener is the callback that carries a
 * screen point to the marker.
 */
package app.map.overlay2

import android.graphics.Point
import com.zalrerex.cartographer.LatLng

class ViewOverlay(location: LatLng, override val view: ViewMarker) :
    DelegatingOverlay<ViewMarkerOverlay>(), ViewMarkerOverlay {

    override var visible: Boolean = true
        set(value) {
            field = value
            delegate?.visible = value
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            delegate?.alpha = value
        }

    /**
     * Starts at null here, whereas the base class starts z-index at 0f.
     */
    override var zIndex: Float? = null
        set(value) {
            field = value
            delegate?.zIndex = value
        }

    override var location: LatLng = location
        set(value) {
            field = value
            delegate?.location = value
        }

    fun interface ViewPositionListener {
        fun setPosition(point: Point)
    }
}
