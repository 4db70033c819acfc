/*
 * Fetches a location within a caller-given timeout, writes any non-null result to the cache, then
 * returns that same value to the caller.
 */
package app.location.domain

import location3.Location
import app.location.denoise2.RideByIdLoader as GetDenoisedLocationByCurrentDataUseCase
import app.location.denoise2.UpdateCachedLocationUseCase

class DenoisedLocationProvider(
    private val getDenoisedLocationByCurrentDataUseCase: GetDenoisedLocationByCurrentDataUseCase,
    private val updateCacheLocationUseCase: UpdateCachedLocationUseCase
) {
    suspend fun execute(timeoutMillis: Long): Location? {
        val location = fetchDenoisedLocation(timeoutMillis)
        // A null result skips the cache write, so this call never replaces a cached location with
        // nothing.
        updateCache(location)
        return location
    }

    private suspend fun fetchDenoisedLocation(timeoutMillis: Long): Location? {
        return getDenoisedLocationByCurrentDataUseCase.execute(timeoutMillis)
    }

    private fun updateCache(location: Location?) {
        location?.let { updateCacheLocationUseCase.execute(it) }
    }
}
