package app.ride8

import ride.RideDestinationChange
import ride.RideDestinationChangeResult
import app.state4.InRideOptionsRepository
import ride.mapping2.GetRideUseCase
import ride.mapping2.Dispatcher2 as SetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Commits in-ride option changes and updates the current ride with the result.
 */
class UpdateInRideOptionsUseCase(
    private val changeDestinationRepository: InRideOptionsRepository,
    private val getRideUseCase: GetRideUseCase,
    private val setRideUseCase: SetRideUseCase,
) {
    /**
     * Copies the destinations, waiting time and price details of the committed change into the ride.
     */
    private fun applyRideOptions(ride: Ride, rideOptions: RideDestinationChangeResult) = ride.copy(
        destinations = rideOptions.destinations,
        waitingTime = rideOptions.waitingTime,
        passengerShare = rideOptions.passengerShare,
        passengerPrice = rideOptions.passengerPrice,
        fare = rideOptions.fare,
        discountAmount = rideOptions.discountAmount
    )

    /**
     * The change is committed before the local ride is touched; if the commit throws, the current
     * ride stays as it was.
     */
    suspend fun execute(rideId: RideId, changes: RideDestinationChange): Ride {
        val rideOptions = changeDestinationRepository.commitChange(rideId.id, changes)
        // Throws IllegalArgumentException when there is no current ride, by which point the change
        // is already committed.
        val ride = applyRideOptions(requireNotNull(getRideUseCase.getRide().value), rideOptions)
        setRideUseCase.setRide(ride)
        return ride
    }
}
