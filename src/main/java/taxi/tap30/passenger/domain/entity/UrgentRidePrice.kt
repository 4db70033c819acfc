/*
 * Pairs a ride's id with its urgent price as a Long.
 */
package taxi.tap30.passenger.domain.entity

data class UrgentRidePrice(
    val rideId: RideId,
    val urgentRidePrice: Long
)
