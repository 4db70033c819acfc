package ride.mapping2

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * Stores the tipping info the server sent for a ride.
 */
interface AddTippingInfo {
    fun execute(rideId: RideId, tippingInfo: TippingInfo)
}
