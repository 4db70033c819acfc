package camera

import com.mapbox.maps.EdgeInsets

/**
 * Builds the map's EdgeInsets from pixel paddings; the argument order is top, left, bottom, right,
 * as EdgeInsets takes them.
 */
object EdgeInsetsFactory {
    fun create(top: Int, left: Int, bottom: Int, right: Int): EdgeInsets =
        EdgeInsets(top.toDouble(), left.toDouble(), bottom.toDouble(), right.toDouble())
}
