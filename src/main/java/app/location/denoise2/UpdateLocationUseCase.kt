/*
 * Forwards a location to the repository's suspending updateLocation through the private helper. It
 * must be called from a coroutine, returns Unit and adds no handling of its own.
 */
package app.location.denoise2

import location3.Location
import app.location8.CachedLocationRepository

/**
 * Updates the user location.
 */
open class UpdateLocationUseCase(
    private val userLocationRepository: CachedLocationRepository,
) {
    open suspend fun execute(
        location: Location,
    ) =
        updateLocation(
            location = location,
        )

    private suspend fun updateLocation(
        location: Location,
    ) {
        userLocationRepository.updateLocation(
            location = location,
        )
    }
}
