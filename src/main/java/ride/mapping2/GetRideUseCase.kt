package ride.mapping2

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Read access to the ride the user is in. The flow holds null while there is none.
 */
interface GetRideUseCase {
    val ride: StateFlow<Ride?>

    fun getRide(): StateFlow<Ride?> = ride
}

/**
 * The id of the current ride, or null while there is none.
 */
val GetRideUseCase.rideId: RideId?
    get() = ride.value?.id
