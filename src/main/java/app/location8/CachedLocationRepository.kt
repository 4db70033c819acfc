package app.location8

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

import location3.DenoisedLocationRequest
import location3.Location

interface CachedLocationRepository {
    fun getCachedLocation(): Result<Location?>

    /**
     * Suspends. The Result holds the denoised Location or the failure.
     */
    suspend fun getDenoisedLocation(request: DenoisedLocationRequest): Result<Location>

    val locationFlow: Flow<Location?>

    fun updateCachedLocation(location: Location?): Result<Unit>

    /**
     * Suspends, unlike updateCachedLocation, which takes no Continuation.
     */
    suspend fun updateLocation(location: Location)
}
