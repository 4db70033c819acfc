package app.ride6

import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteData

/**
 * dortaRaData may be null, while rideId and rideStatus are always set.
 */
data class DortaRaCache(
    val rideId: String,
    val rideStatus: RideStatus,
    val dortaRaData: RouteData?,
)
