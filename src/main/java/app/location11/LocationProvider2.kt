package app.location11

import location3.Location
import kotlinx.coroutines.flow.Flow

/**
 * Continuation methods are Kotlin suspend functions; an Object return can be the suspension
 * marker.
 */
interface LocationProvider2 {
    suspend fun getCoarseLocation(): Location

    suspend fun getCurrentLocation(): Location

    fun getLiveLocationFlow(intervalMillis: Long): Flow<Location>

    fun isGpsLocationPermissionGranted(): Boolean
}
