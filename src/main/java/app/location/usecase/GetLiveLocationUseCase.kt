/*
 * Fulfils the LiveLocationUseCase contract by handing the caller's interval to the provider and
 * returning its stream of nullable locations.
 */
package app.location.usecase

import kotlinx.coroutines.flow.Flow as i
import app.location.domain.LiveLocationProvider as LiveLocationUseCase
import location3.Location as GpsLocation
import app.location.repository.LocationProvider

open class GetLiveLocationUseCase(
    private val gpsLocationRepository: LocationProvider
) : LiveLocationUseCase {
    override fun execute(interval: Long): i<GpsLocation> {
        return gpsLocationRepository.getLiveLocationFlow(interval)
    }
}
