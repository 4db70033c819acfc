/*
 * Suspends until the location provider returns the current GPS fix, passing null through
 * unchanged.
 */
package app.location.usecase

import location3.Location as GpsLocation
import app.location.repository.LocationProvider

open class GetCurrentLocationUseCase(
    private val gpsLocationRepository: LocationProvider
) {
    open suspend fun execute(): GpsLocation? {
        return gpsLocationRepository.getCurrentLocation()
    }
}
