/*
 * Returns the current speed-bump confirmation distance in meters, using the GallaRoConfig default
 * whenever the config value or any nested section is missing.
 */
package y4

import app.repository.AppConfigRepository as ApplicationRepository
import app.config3.GallaRoCrowdsourcingConfig as GallaRoConfig

open class GetSpeedBumpConfirmationDistanceUseCase(
    private val applicationRepository: ApplicationRepository,
) {
    open fun execute(): Float = applicationRepository.appConfigFlow.value
        ?.crowdsourcing
        ?.gallaRoConfig
        ?.speedBumpConfirmationDistanceMeters
        ?: GallaRoConfig.default.speedBumpConfirmationDistanceMeters
}
