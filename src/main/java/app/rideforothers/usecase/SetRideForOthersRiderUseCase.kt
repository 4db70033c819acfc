package app.rideforothers.usecase

import app.rideforothers.RiderAction
import app.state4.RideForOthersRepository
import taxi.tap30.passenger.domain.entity.Rider

class SetRideForOthersRiderUseCase(private val rideForOthersRepository: RideForOthersRepository) : RiderAction {

    /**
     * Passing null clears the selected rider in the repository.
     */
    override fun execute(rider: Rider?) {
        rideForOthersRepository.selectedRider = rider
    }
}
