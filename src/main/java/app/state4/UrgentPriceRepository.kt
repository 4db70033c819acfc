package app.state4

import taxi.tap30.passenger.domain.entity.UrgentRidePrice

interface UrgentPriceRepository {
    /**
     * Suspending call: the Object returned is either the urgent price for that ride or the
     * suspension marker.
     */
    suspend fun getUrgentPriceForRide(rideId: String): UrgentRidePrice
}
