package ride.request

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Suspends until a Ride is produced from the flag and value.
 */
interface RideRequestSubmitter {
    suspend fun submit(isAccepted: Boolean, id: String): Ride?
}
