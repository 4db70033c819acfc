/*
 * Reports the provider's GPS permission state by delegating one synchronous check to it.
 */
package location.usecase

import app.location8.LocationProvider2 as LocationProvider

open class IsGpsPermissionGrantedUseCase(private val gpsLocationRepository: LocationProvider) {
    open fun execute(): Boolean = gpsLocationRepository.isGpsLocationPermissionGranted()
}
