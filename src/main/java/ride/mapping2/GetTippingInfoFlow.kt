package ride.mapping2

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * The tipping info stored for a ride; null while there is none.
 */
interface GetTippingInfoFlow {
    fun execute(rideId: RideId): StateFlow<TippingInfo?>
}
