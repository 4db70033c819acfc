/*
 * Implements the LocationUpdater contract by handing each received location to the provider, which
 * decides what happens to it next.
 */
package app.location.usecase

import app.location.domain.LocationUpdater
import location3.Location as GpsLocation
import app.location.repository.LocationProvider

open class UpdateLocationListener(
    private val gpsLocationRepository: LocationProvider
) : LocationUpdater {
    override fun execute(location: GpsLocation) {
        return gpsLocationRepository.updateLocation(location)
    }
}
