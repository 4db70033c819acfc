/*
 * Exposes the LocationSource's live location flow as a LiveLocationProvider, passing the caller's
 * interval through unchanged.
 */
package app.location13

import app.location.domain.LiveLocationProvider
import app.location8.LocationSource

open class LiveLocationFlowUseCase(
    private val networkLocationRepository: LocationSource
) : LiveLocationProvider {
    override fun execute(interval: Long) =
        networkLocationRepository.getLiveLocationFlow(interval)
}
