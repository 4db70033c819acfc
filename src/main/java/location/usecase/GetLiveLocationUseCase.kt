/*
 * Exposes the provider's live location flow as a LiveLocationProvider. The update interval passes
 * straight through, and emissions are neither filtered nor mapped.
 */
package location.usecase

import app.location8.LocationProvider2 as LocationProvider
import app.location.domain.LiveLocationProvider
import kotlinx.coroutines.flow.Flow
import location3.Location

open class GetLiveLocationUseCase(private val gpsLocationRepository: LocationProvider) :
    LiveLocationProvider {
    override fun execute(interval: Long): Flow<Location> = gpsLocationRepository.getLiveLocationFlow(interval)
}
