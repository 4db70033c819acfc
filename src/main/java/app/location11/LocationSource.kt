package app.location11

import kotlinx.coroutines.flow.Flow
import location3.Location as Location2

/**
 * getCurrentLocation is a suspend function; its Object return may be the suspension marker.
 */
interface LocationSource {
    suspend fun getCurrentLocation(): Location2

    fun getLiveLocationFlow(minTimeMs: Long): Flow<Location2>
}
