/*
 * Forwards each location passed to this LocationUpdater straight to the InHouseLocationSource
 * without filtering or changing it.
 */
package inhouselocation

import app.location.domain.LocationUpdater
import app.location8.InHouseLocationSource
import location3.Location

class UpdateInHouseLocationUseCase constructor(
    private val inHouseLocationRepository: InHouseLocationSource
) : LocationUpdater {
    override fun execute(location: Location) {
        inHouseLocationRepository.updateLocation(location)
    }
}
