package app.location8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import location3.Location
import location3.Location as Location2

interface LocationSource {
    suspend fun getCurrentLocation(): Location

    /**
     * Interval is in milliseconds. Unlike getLocationFlow, this Flow holds no current value.
     */
    fun getLiveLocationFlow(interval: Long): Flow<Location>

    fun getLocationFlow(): StateFlow<Location2?>

    fun updateLocation(location: Location2)
}
