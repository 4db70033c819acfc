/*
 * Declares GPS location access: an observable last location, a live stream that takes a fetching
 * interval, a suspending one-shot read, a setter and a permission check.
 */
package app.location.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import location3.Location as GpsLocation

interface LocationProvider {
    val locationFlow: StateFlow<GpsLocation>

    fun getLiveLocationFlow(fetchingInterval: Long): Flow<GpsLocation>

    fun updateLocation(location: GpsLocation)

    suspend fun getCurrentLocation(): GpsLocation

    val isGpsLocationPermissionGranted: Boolean
}
