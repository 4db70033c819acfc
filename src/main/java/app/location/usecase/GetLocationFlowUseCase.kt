/*
 * Exposes the provider's stream of nullable GPS locations directly, with no filtering or mapping
 * added here.
 */
package app.location.usecase

import kotlinx.coroutines.flow.StateFlow as y0_2
import location3.Location as GpsLocation
import app.location.repository.LocationProvider

open class GetLocationFlowUseCase(
    private val gpsLocationRepository: LocationProvider
) {
    open fun execute(): y0_2<GpsLocation?> {
        return gpsLocationRepository.locationFlow
    }
}
