/*
 * Converts degrees to radians and turns two locations into a distance on a sphere; haversine uses
 * toRadians for both coordinate differences and both latitudes.
 */
package geo

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import location3.Location as Location2

fun toRadians(degrees: Double) = degrees / 180.0 * PI

/** Great-circle distance in metres between two points, using the haversine formula. */
fun haversine(first: Location2, second: Location2): Double {
    val sinSq = { x: Double -> (sin(x / 2)).pow(2) }

    val dLat = toRadians(second.latitude - first.latitude)
    val dLon = toRadians(second.longitude - first.longitude)

    val a = sinSq(dLat) + cos(toRadians(first.latitude)) * cos(toRadians(second.latitude)) * sinSq(dLon)

    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    // c is the central angle in radians, so c = 0.001 gives about 6371 m.
    return 6.371E06 * c
}
