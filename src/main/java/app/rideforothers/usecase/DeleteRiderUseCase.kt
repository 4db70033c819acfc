/*
 * Deletes a rider by id through the remote rider repository, then notifies the ride-for-others
 * repository of that id.
 */
package app.rideforothers.usecase

import app.riders.RiderRepository
import app.state4.RideForOthersRepository

class DeleteRiderUseCase(
    private val remoteRiderRepository: RiderRepository,
    private val rideForOthersRepository: RideForOthersRepository
) {
    suspend fun execute(riderId: String) {
        remoteRiderRepository.deleteRider(riderId = riderId).also {
            // Runs only after deleteRider returns without throwing.
            rideForOthersRepository.onRiderDeleted(riderId = riderId)
        }
    }
}
