/*
 * Carries a ride id together with an amount of price change.
 */
package app.ride3

import taxi.tap30.passenger.domain.entity.RideId

data class UrgentRideInput(
    val rideId: RideId,
    val priceChange: Long,
)
