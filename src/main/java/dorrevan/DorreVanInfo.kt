package dorrevan

import taxi.tap30.passenger.domain.entity.RideId

/**
 * Pairs a ride with its urgent price; data class equality compares both fields.
 */
data class DorreVanInfo(val rideId: RideId, val dorreVanPrice: Long)
