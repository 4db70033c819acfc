/*
 * Returns the crowdsourcing confirmation distance in meters from the latest app config snapshot.
 */
package usecase

import app.repository.AppConfigRepository
import app.config3.InRideCrowdsourcingConfig

open class GetConfirmationDistanceUseCase(
    private val applicationRepository: AppConfigRepository,
) {
    open fun execute(): Float {
        // Any null link in this chain selects the whole default config.
        val config = applicationRepository.appConfigFlow.value?.crowdsourcing?.gallaRoConfig
            ?: InRideCrowdsourcingConfig.default
        return config.confirmationDistanceMeters
    }
}
