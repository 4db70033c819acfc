/*
 * Passes a location straight to the repository's updateCachedLocation, and unlike
 * UpdateLocationUseCase this call does not suspend.
 */
package app.location.denoise2

import location3.Location
import app.location8.CachedLocationRepository

/**
 * Updates the cached location.
 */
open class UpdateCachedLocationUseCase(
    private val userLocationRepository: CachedLocationRepository,
) {
    open fun execute(location: Location) {
        userLocationRepository.updateCachedLocation(
            location
        )
    }
}
