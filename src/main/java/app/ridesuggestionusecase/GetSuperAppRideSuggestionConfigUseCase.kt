package app.ridesuggestionusecase

import app.config4.GetAppConfigUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppRideSuggestionConfig

/**
 * Returns [SuperAppRideSuggestionConfig] when the super-app ride suggestion feature toggle
 * is on and the app config enables it; returns `null` otherwise.
 */
class GetSuperAppRideSuggestionConfigUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    fun execute(): SuperAppRideSuggestionConfig? {
        // The toggle is checked first, so app config is not read while the feature is off.
        if (!FeatureToggle.SuperAppDalraTo.enabled) return null
        // Null when config has no value yet, the section is absent, or enable is false.
        return getAppConfigUseCase.execute().value?.superAppDalraTo
            ?.takeIf { it.enable }
    }
}
