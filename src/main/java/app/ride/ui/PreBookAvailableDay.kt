/*
 * Labels one day with a start and end TimeEpoch bounding its window.
 */
package app.ride.ui

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class PreBookAvailableDay(
    val dayLabel: String,
    val startTime: TimeEpoch,
    val endTime: TimeEpoch,
)
