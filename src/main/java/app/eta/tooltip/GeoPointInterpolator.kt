/*
 * Linearly interpolates between two coordinates, treating latitude and longitude as independent
 * plain numbers. The result is a straight line in degree space.
 */
package app.eta.tooltip

import app.flags.LatLng

open class GeoPointInterpolator {
    open fun execute(
        startPoint: LatLng,
        endPoint: LatLng,
        fraction: Double,
    ): LatLng {
        // The exact endpoints are returned as the same objects for fractions 0 and 1. Otherwise,
        // fraction 0.5 between (0, 0) and (10, 20) gives (5, 10).
        if (fraction == 0.0) {
            return startPoint
        }
        if (fraction == 1.0) {
            return endPoint
        }

        val lat = (endPoint.latitude - startPoint.latitude)
        val lng = (endPoint.longitude - startPoint.longitude)

        return LatLng(
            startPoint.latitude + fraction * lat,
            startPoint.longitude + fraction * lng,
        )
    }
}
