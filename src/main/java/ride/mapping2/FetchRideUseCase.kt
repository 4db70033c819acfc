package ride.mapping2

import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Fetches a ride's status from the server and stores what it returns.
 */
interface FetchRideUseCase {
    @Deprecated(
        "Use getRideStatus(RideId) instead and handle cases where ride id is " +
                "null yourself"
    )
    suspend fun execute(): PollingRideDto

    suspend fun getRideStatus(rideId: RideId): PollingRideDto
}
