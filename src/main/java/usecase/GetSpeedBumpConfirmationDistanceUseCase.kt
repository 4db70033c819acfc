/*
 * Reads the speed bump confirmation distance in meters from the current config snapshot, using the
 * default config's value when any link is null.
 */
package usecase

import app.repository.AppConfigRepository
import app.config3.InRideCrowdsourcingConfig

open class GetSpeedBumpConfirmationDistanceUseCase(
    private val applicationRepository: AppConfigRepository,
) {
    open fun execute(): Float =
        applicationRepository.appConfigFlow.value
            ?.crowdsourcing
            ?.gallaRoConfig
            ?.speedBumpConfirmationDistanceMeters
            ?: InRideCrowdsourcingConfig.default.speedBumpConfirmationDistanceMeters
}
