/*
 * Bundles a prebook ride request: service, origin, destination list, waiting time, service options
 * and booking time.
 */
package app.ride.action

import taxi.tap30.passenger.domain.entity.RideServiceOptionsDto
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Data class equality compares every field, including the destinations in list order.
 */
data class PrebookRequest(
  val id: String,
  val service: String,
  val origin: PrebookLocation,
  val destinations: List<PrebookLocation>,
  val waitingTime: Int,
  val serviceOptions: RideServiceOptionsDto,
  val preBookTime: TimeEpoch
)
