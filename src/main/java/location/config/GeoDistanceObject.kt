package location.config

import app.flags.LatLng as LatLng2

/**
 * The distance helpers of this package under the GeoDistance name that the location use cases
 * call, with their source/destination argument names.
 */
object GeoDistance {
    fun haversine(source: LatLng2, destination: LatLng2): Double =
        location.config.haversine(source, destination)

    fun arePointsDistanceInThreshold(point1: LatLng2, point2: LatLng2, thresholdMeters: Double): Boolean =
        location.config.arePointsDistanceInThreshold(point1, point2, thresholdMeters)
}
