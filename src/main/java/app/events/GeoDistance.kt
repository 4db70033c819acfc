/*
 * Computes the great-circle distance in metres between two coordinates with the haversine formula
 * on a sphere of radius 6371 km, using a degree-to-radian helper.
 */
package app.events

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import taxi.tap30.passenger.domain.entity.Coordinates

fun toRadians(degree: Double): Double {
  return degree / 180.0 * Math.PI
}

fun haversine(first: Coordinates, second: Coordinates): Double {
  val R = 6371e3 // metres
  val phi1 = toRadians(first.latitude)
  val phi2 = toRadians(second.latitude)
  val deltaPhi = toRadians(second.latitude - first.latitude)
  val deltaLambda = toRadians(second.longitude - first.longitude)

  val a: Double = (sin(deltaPhi / 2).pow(2) +
          (cos(phi1) * cos(phi2)) *
          sin(deltaLambda / 2).pow(2))
  // c is the central angle in radians, so R times c gives the arc length in metres.
  val c = 2 * atan2(sqrt(a), sqrt(1 - a))

  return R * c

}
