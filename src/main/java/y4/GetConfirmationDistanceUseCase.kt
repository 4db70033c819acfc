/*
 * Returns the current in-ride confirmation distance in meters, falling back to the InRideConfig
 * default when no config or section is loaded.
 */
package y4

import app.repository.AppConfigRepository as ApplicationRepository
import app.config3.InRideCrowdsourcingConfig as InRideConfig

open class GetConfirmationDistanceUseCase(
    private val applicationRepository: ApplicationRepository,
) {
    open fun execute(): Float = applicationRepository.appConfigFlow.value
        ?.crowdsourcing
        ?.gallaRoConfig
        ?.confirmationDistanceMeters
        ?: InRideConfig.default.confirmationDistanceMeters
}
