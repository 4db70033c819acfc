package app.sylavik.usecase

import app.riders.RiderRepository
import app.state4.SylaVikRepository

class DeleteRiderUseCase(
    private val remoteRiderRepository: RiderRepository,
    private val sylaVikRepository: SylaVikRepository
) {
    suspend fun execute(riderId: String) {
        // onRiderDeleted runs only when deleteRider returns without throwing.
        remoteRiderRepository.deleteRider(riderId = riderId).also {
            sylaVikRepository.onRiderDeleted(riderId = riderId)
        }
    }
}
