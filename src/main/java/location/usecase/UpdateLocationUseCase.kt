/*
 * Implements LocationUpdater by handing each given location to the provider's updateLocation, with
 * no validation or transformation in between.
 */
package location.usecase

import app.location8.LocationProvider2 as LocationProvider
import app.location.domain.LocationUpdater
import location3.Location

open class UpdateLocationUseCase(private val gpsLocationRepository: LocationProvider) : LocationUpdater {
    override fun execute(location: Location) {
        gpsLocationRepository.updateLocation(location)
    }
}
