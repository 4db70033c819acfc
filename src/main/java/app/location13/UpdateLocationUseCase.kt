/*
 * Implements LocationUpdater by forwarding each Location to the LocationSource's updateLocation
 * and returning whatever that call returns.
 */
package app.location13

import app.location.domain.LocationUpdater
import app.location8.LocationSource
import location3.Location

open class UpdateLocationUseCase(
    private val networkLocationRepository: LocationSource
) : LocationUpdater {
    override fun execute(location: Location) = networkLocationRepository.updateLocation(location)
}
