/*
 * Exposes the repository's selected rider through one execute call, which returns whatever
 * getSelectedRider yields.
 */
package ridepreview.request

import app.state4.SylaVikRepository

/**
 * It gets the selected rider from the SylaVikRepository.
 *
 */
class GetSelectedRiderUseCase constructor(
    private val sylaVikRepository: SylaVikRepository
) {
    fun execute() = sylaVikRepository.getSelectedRider()
}
