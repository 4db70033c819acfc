package riderequest.sideeffects

import com.zalrerex.cartographer.LatLng

/**
 * Point-in-polygon test for the search area shapes drawn on the map.
 */
internal object PolyUtil {

    /**
     * True when the point lies inside [polygon] (closed implicitly from the last point to the
     * first), by the even-odd rule over latitude/longitude. Search areas are city-scale, where
     * treating edges as straight lines in degrees is close enough to geodesic edges, so
     * [geodesic] does not change the result.
     */
    @Suppress("UNUSED_PARAMETER")
    fun containsLocation(latitude: Double, longitude: Double, polygon: List<LatLng>, geodesic: Boolean): Boolean {
        if (polygon.size < 3) return false
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            if ((a.latitude > latitude) != (b.latitude > latitude)) {
                val crossLongitude =
                    (b.longitude - a.longitude) * (latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
                if (longitude < crossLongitude) inside = !inside
            }
            j = i
        }
        return inside
    }
}
