/*
 * Shows a ride's extra info only when the ride's service key equals the type name of the LINE
 * category.
 */
package app.datetime.format

import app.android.ext.getTypeName
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

fun RideExtraInfo.shouldShowRideExtraInfo(ride: Ride): Boolean {
    return ride.serviceKey == ServiceCategoryType.LINE.getTypeName()
}
