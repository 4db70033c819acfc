/*
 * Ride status for the widget: status, price and the ride-for-others flag are always set, while
 * uncertain price and arrival estimate may be null.
 */
package app.activitywidget

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.UncertainPrice

@Stable
data class ActivityWidgetRideStatus(
    val rideStatus: RideStatus,
    val uncertainPrice: UncertainPrice?,
    val price: Long,
    val driverArrivalEstimation: Int?,
    val isRideForOthers: Boolean
)
