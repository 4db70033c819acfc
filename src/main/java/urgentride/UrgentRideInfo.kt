/*
 * Pairs a ride's id with its urgent-ride price, held as a whole-number Long.
 */
package urgentride

import taxi.tap30.passenger.domain.entity.RideId

data class UrgentRideInfo(val rideId: RideId, val urgentRidePrice: Long)
