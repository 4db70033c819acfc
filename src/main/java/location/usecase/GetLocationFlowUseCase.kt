package location.usecase

import app.gps.LocationProvider
import kotlinx.coroutines.flow.StateFlow
import location.model.Location

open class GetLocationFlowUseCase(private val gpsLocationRepository: LocationProvider) {
    /**
     * Returns the provider's StateFlow without wrapping it; its value may be null.
     */
    open fun execute(): StateFlow<Location?> = gpsLocationRepository.getLocationFlow()
}
