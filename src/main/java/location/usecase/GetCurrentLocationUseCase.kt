/*
 * Fetches the current location from the injected provider in one suspending call and returns it
 * unchanged.
 */
package location.usecase

import app.location8.LocationProvider2 as LocationProvider
import location3.Location

open class GetCurrentLocationUseCase(private val gpsLocationRepository: LocationProvider) {
    open suspend fun execute(): Location? = gpsLocationRepository.getCurrentLocation()
}
