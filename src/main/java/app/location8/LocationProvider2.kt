package app.location8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import location3.Location
import location3.Location as Location2

interface LocationProvider2 {
    suspend fun getCurrentLocation(): Location

    /**
     * A plain Flow with no current value, unlike getLocationFlow; interval in milliseconds.
     */
    fun getLiveLocationFlow(interval: Long): Flow<Location>

    fun getLocationFlow(): StateFlow<Location2?>

    fun isGpsLocationPermissionGranted(): Boolean

    fun updateLocation(location: Location2)
}
