/*
 * Exposes the repository's selected rider through one execute call, which returns whatever
 * getSelectedRider yields.
 */
package ridepreview.request

import app.state4.RideForOthersRepository

/**
 * It gets the selected rider from the RideForOthersRepository.
 *
 */
class GetSelectedRiderUseCase constructor(
    private val rideForOthersRepository: RideForOthersRepository
) {
    fun execute() = rideForOthersRepository.getSelectedRider()
}
