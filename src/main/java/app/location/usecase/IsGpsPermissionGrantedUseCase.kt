/*
 * Reports whether GPS location permission is granted by asking the provider on every call.
 */
package app.location.usecase

import app.location.repository.LocationProvider

open class IsGpsPermissionGrantedUseCase(
    private val gpsLocationRepository: LocationProvider
) {
    open fun execute(): Boolean {
        return gpsLocationRepository.isGpsLocationPermissionGranted
    }
}
