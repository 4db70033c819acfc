package location.usecase

import app.gps.LocationProvider

open class IsGpsPermissionGrantedUseCase(private val gpsLocationRepository: LocationProvider) {
    /**
     * Forwards to the provider's permission check without caching its result.
     */
    open fun execute(): Boolean = gpsLocationRepository.isGpsLocationPermissionGranted()
}
