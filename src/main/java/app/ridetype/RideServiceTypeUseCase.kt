package app.ridetype

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

/**
 * Tells line rides apart from the others by the ride's service key.
 */
class RideServiceTypeUseCase {

    fun execute(ride: Ride): RideServiceType =
        if (ServiceCategoryType.valueOf(ride.serviceKey.uppercase()) == ServiceCategoryType.LINE) {
            RideServiceType.Line
        } else {
            RideServiceType.Regular
        }
}
