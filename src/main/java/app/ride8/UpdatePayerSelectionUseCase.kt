/*
 * Sends the passenger's payer choice for the given ride to the repository and suspends until that
 * call returns.
 */
package app.ride8

import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.RideId

class UpdatePayerSelectionUseCase(
    private val rideRepository: RideRepository
) {
    suspend fun execute(rideId: RideId, payer: Payer) {
        rideRepository.updatePayerSelectionAPI(rideId, payer)
    }
}
