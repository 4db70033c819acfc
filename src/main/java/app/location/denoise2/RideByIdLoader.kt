package app.location.denoise2

import location3.Location

/**
 * Single-method lookup keyed by the long j. The continuation is typed for Location or a supertype
 * of it. The declared return is Object, so callers must not assume it is a Location.
 */
interface RideByIdLoader {
    suspend fun execute(timeout: Long): Location?
}
