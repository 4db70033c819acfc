/*
 * Reads the device location within a config-driven timeout once the app config has loaded, then
 * stores it in the deliver-to location store. Whether the user-location section is enabled decides
 * which timeout is used and which store method receives the result.
 */
package feature.promo.domain

import app.deliverto.DeliverToLocationStore
import app.config4.GetAppConfigUseCase
import app.discovery.usecase.GetLocationWithTimeoutUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppClientDiscoveryConfig
import taxi.tap30.passenger.domain.entity.appconfig.SuperAppUserLocationConfig

class UpdateSelectedPromotionLocationUseCase(
    private val superAppUserLocationRepository: DeliverToLocationStore,
    private val locationWithTimeoutUseCase: GetLocationWithTimeoutUseCase,
    private val appConfigUseCase: GetAppConfigUseCase,
) {

    suspend fun execute() {
        // Waits for the loaded config (at the first start it comes only after sign-in); a missing
        // section falls back to its default.
        val config = appConfigUseCase.execute().filterNotNull().first()
        val superAppUserLocationConfig =
            config?.superAppUserLocation ?: SuperAppUserLocationConfig.default

        // When disabled, the result becomes the selected location, using the discovery section's
        // promotion timeout or that section's default.
        if (superAppUserLocationConfig.enable.not()) {
            val timeout =
                config?.superAppClientDiscovery?.promotionLocationTimeout
                    ?: SuperAppClientDiscoveryConfig.default.promotionLocationTimeout
            locationWithTimeoutUseCase.execute(timeout)
                .run(superAppUserLocationRepository::updateSelectedLocation)
        } else {
            // When enabled, the result is only stored as a deliver-to suggestion, using the
            // user-location section's own retrieval timeout.
            val location =
                locationWithTimeoutUseCase.execute(superAppUserLocationConfig.retrieveLocationTimeoutMillis)
            superAppUserLocationRepository.updateDeliverToSuggestion(location)
        }
    }
}
