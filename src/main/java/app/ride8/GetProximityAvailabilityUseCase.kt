/*
 * Emits whether the driver proximity check is available, recomputed whenever either the app config
 * or the selected service type emits.
 */
package app.ride8

import app.config8.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.service.AppServiceProvider
import taxi.tap30.passenger.domain.entity.AppServiceType

class GetProximityAvailabilityUseCase(
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
    private val appConfigDataStore: AppConfigRepository,
) {
    fun execute(): Flow<Boolean> {
        return combine(
            appConfigDataStore.appConfigFlow(),
            getApplicationServiceTypeUseCase.statedInFlow
        ) { appConfig, serviceType ->
            val isEnabled = appConfig.driverProximityCheckerConfig?.enable ?: false
            // A config without a checker section counts as disabled, and any service other than
            // Cab gives false.
            serviceType == AppServiceType.Tile.Cab && isEnabled
        }
    }
}
