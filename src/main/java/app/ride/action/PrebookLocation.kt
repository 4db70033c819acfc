/*
 * Holds a prebook point's coordinates and city, with an optional neighborhood that defaults to
 * null.
 */
package app.ride.action

import taxi.tap30.passenger.domain.entity.Coordinates

data class PrebookLocation(
  val location: Coordinates,
  val neighborhood: String? = null,
  val city: String
)
