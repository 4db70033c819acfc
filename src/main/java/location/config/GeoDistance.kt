/*
 * Computes the great-circle distance in meters between two latitude/longitude points with the
 * haversine formula on a sphere of radius 6371 km.
 */
package location.config

import app.flags.LatLng as LatLng2
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun toRadians(degrees: Double): Double {
    return degrees / 180 * PI
}

/**
 * The comparison is inclusive, so a distance exactly equal to thresholdMeters returns true.
 */
fun arePointsDistanceInThreshold(point1: LatLng2, point2: LatLng2, thresholdMeters: Double): Boolean {
    return haversine(point1, point2) <= thresholdMeters
}

fun haversine(point1: LatLng2, point2: LatLng2): Double {
    // convert to radian
    val deltaLat = toRadians(point2.latitude - point1.latitude)
    val deltaLng = toRadians(point2.longitude - point1.longitude)

    val x = (sin(deltaLat / 2).pow(2)) + (
            cos(toRadians(point1.latitude)) *
                    cos(toRadians(point2.latitude)) *
                    (sin(deltaLng / 2).pow(2))
            )

    // y is the central angle in radians, and multiplying it by the radius gives the arc length;
    // for example, points 1° of latitude apart give y≈0.017453 and about 111195 m.
    val y = 2 * atan2(
        sqrt(x), sqrt(1 - x)
    )

    // to return our answer in meters
    val earthRadius = 6371e3
    return earthRadius * y
}
