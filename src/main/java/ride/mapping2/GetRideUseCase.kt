package ride.mapping2

import taxi.tap30.passenger.domain.entity.RideId

/**
 * The id of the current ride, or null while there is none.
 */
val GetRideUseCase.rideId: RideId?
    get() = ride.value?.id
