package app.sylavik.usecase

import app.riders.RiderRepository
import app.state4.SylaVikRepository
import taxi.tap30.passenger.domain.entity.Rider

class AddNewRiderUseCase(
    private val riderRepository: RiderRepository,
    private val sylaVikRepository: SylaVikRepository
) {
    suspend fun execute(firstName: String, lastName: String): Rider {
        // The local repository is notified only if createRider returns without throwing.
        return riderRepository.createRider(firstName, lastName).also { rider ->
            sylaVikRepository.onNewRiderAdded(rider)
        }
    }
}
