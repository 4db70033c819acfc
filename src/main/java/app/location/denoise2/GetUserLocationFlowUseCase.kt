/*
 * Exposes the cached repository's locationFlow unchanged, and the values it emits may be null.
 */
package app.location.denoise2

import kotlinx.coroutines.flow.Flow
import location3.Location
import app.location8.CachedLocationRepository

/**
 * Stream of the user location.
 */
open class GetUserLocationFlowUseCase(
    private val userLocationRepository: CachedLocationRepository,
) {
    open fun execute(): Flow<Location?> = userLocationRepository.locationFlow
}
