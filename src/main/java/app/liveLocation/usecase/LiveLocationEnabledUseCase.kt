package app.liveLocation.usecase

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Whether live location sharing is on for the given ride.
 */
interface LiveLocationEnabledUseCase {
    fun execute(rideId: RideId): Flow<Boolean>
}
