package feature.promo.domain

import app.deliverto.DeliverToLocationStore
import app.config4.GetAppConfigUseCase
import app.discovery.usecase.GetLocationWithTimeoutUseCase
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppClientDiscoveryConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppUserLocationConfig

class UpdateSelectedPromotionLocationUseCase(
    private val superAppUserLocationRepository: DeliverToLocationStore,
    private val locationWithTimeoutUseCase: GetLocationWithTimeoutUseCase,
    private val appConfigUseCase: GetAppConfigUseCase,
) {

    suspend fun execute() {
        // A null config falls back to the default of each config section.
        val config = appConfigUseCase.execute().value
        val superAppUserLocationConfig =
            config?.superAppUserLocation ?: SuperAppUserLocationConfig.default

        // Disabled: fetch with the discovery promotion timeout and write the result as the
        // selected location.
        if (superAppUserLocationConfig.enable.not()) {
            val timeout =
                config?.superAppClientDiscovery?.promotionLocationTimeout
                    ?: SuperAppClientDiscoveryConfig.default.promotionLocationTimeout
            locationWithTimeoutUseCase.execute(timeout)
                .run(superAppUserLocationRepository::updateSelectedLocation)
        } else {
            // Enabled: use this feature's own timeout and offer the result as a deliver-to
            // suggestion.
            val location =
                locationWithTimeoutUseCase.execute(superAppUserLocationConfig.retrieveLocationTimeoutMillis)
            superAppUserLocationRepository.updateDeliverToSuggestion(location)
        }
    }
}
