/*
 * Describes one bookable day by a display label and start and end epochs.
 */
package ridepreview

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class PreBookAvailableDay(
  val dayLabel: String,
  val startTime: TimeEpoch,
  val endTime: TimeEpoch,
)
