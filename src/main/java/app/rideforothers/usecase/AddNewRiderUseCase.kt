/*
 * Creates a rider through the rider repository, then passes the returned rider to the
 * ride-for-others repository and returns it; if creation throws, no notification happens.
 */
package app.rideforothers.usecase

import app.riders.RiderRepository
import app.state4.RideForOthersRepository
import taxi.tap30.passenger.domain.entity.Rider

class AddNewRiderUseCase(
    private val riderRepository: RiderRepository,
    private val rideForOthersRepository: RideForOthersRepository
) {
    suspend fun execute(firstName: String, lastName: String): Rider {
        return riderRepository.createRider(firstName, lastName).also { rider ->
            rideForOthersRepository.onNewRiderAdded(rider)
        }
    }
}
