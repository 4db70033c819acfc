/*
 * Returns the provider's location StateFlow unchanged, so collectors see its latest value, which
 * may be null.
 */
package location.usecase

import app.location8.LocationProvider2 as LocationProvider
import kotlinx.coroutines.flow.StateFlow
import location3.Location

open class GetLocationFlowUseCase(private val gpsLocationRepository: LocationProvider) {
    open fun execute(): StateFlow<Location?> = gpsLocationRepository.getLocationFlow()
}
