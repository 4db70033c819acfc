package location.usecase

import app.gps.LocationProvider
import location.model.Location

/**
 * Returns the provider's location as is; a null result is passed through.
 */
open class GetCurrentLocationUseCase(private val gpsLocationRepository: LocationProvider) {
    open suspend fun execute(): Location? = gpsLocationRepository.getCurrentLocation()
}
