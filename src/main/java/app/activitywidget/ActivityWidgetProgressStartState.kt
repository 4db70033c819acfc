/*
 * Pairs a progress start time with an optional ride id.
 */
package app.activitywidget

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.RideId

@Stable
data class ActivityWidgetProgressStartState(val startTime: Long, val rideId: RideId?)
