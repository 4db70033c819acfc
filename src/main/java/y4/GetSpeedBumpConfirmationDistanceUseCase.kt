/*
 * Returns the current speed-bump confirmation distance in meters, using the InRideConfig default
 * whenever the config value or any nested section is missing.
 */
package y4

import app.repository.AppConfigRepository as ApplicationRepository
import app.config3.InRideCrowdsourcingConfig as InRideConfig

open class GetSpeedBumpConfirmationDistanceUseCase(
    private val applicationRepository: ApplicationRepository,
) {
    open fun execute(): Float = applicationRepository.appConfigFlow.value
        ?.crowdsourcing
        ?.gallaRoConfig
        ?.speedBumpConfirmationDistanceMeters
        ?: InRideConfig.default.speedBumpConfirmationDistanceMeters
}
