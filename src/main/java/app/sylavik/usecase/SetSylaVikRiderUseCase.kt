package app.sylavik.usecase

import app.sylavik.RiderAction
import app.state4.SylaVikRepository
import taxi.tap30.passenger.domain.entity.Rider

class SetSylaVikRiderUseCase(private val sylaVikRepository: SylaVikRepository) : RiderAction {

    /**
     * Passing null clears the selected rider in the repository.
     */
    override fun execute(rider: Rider?) {
        sylaVikRepository.selectedRider = rider
    }
}
