/*
 * Hands out the LocationSource's location flow with no transformation or parameters.
 */
package app.location13

import app.location8.LocationSource

open class LocationFlowUseCase(
    private val networkLocationRepository: LocationSource
) {
    open fun execute() = networkLocationRepository.getLocationFlow()
}
