/*
 * Thin wrapper that asks the cached location repository for a denoised location for the given
 * request and returns its Result unchanged; execute only forwards to the private helper.
 */
package app.location.denoise2

import location3.DenoisedLocationRequest
import location3.Location
import app.location8.CachedLocationRepository

/**
 * Gets a denoised location from the user location repository.
 */
open class GetDenoisedLocationUseCase(
    private val userLocationRepository: CachedLocationRepository,
) {
    open suspend fun execute(
        denoisedLocationRequest: DenoisedLocationRequest
    ): Result<Location> = getDenoisedLocation(denoisedLocationRequest)

    private suspend fun getDenoisedLocation(
        denoisedLocationRequest: DenoisedLocationRequest
    ): Result<Location> =
        userLocationRepository.getDenoisedLocation(denoisedLocationRequest)
}
