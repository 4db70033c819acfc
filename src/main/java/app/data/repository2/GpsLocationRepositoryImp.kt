/*
 * Caches the last GPS location in a StateFlow that starts as null and changes only through
 * updateLocation. getCurrentLocation, getLiveLocationFlow and the permission check pass straight
 * through to the GPS provider and never write the cache, so callers must push results back
 * themselves.
 */
package app.data.repository2

import app.location11.LocationProvider2 as GpsLocationProvider
import location3.Location as Location2
import app.location8.LocationProvider2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class GpsLocationRepositoryImp(
    private val gpsLocationProvider: GpsLocationProvider
) : LocationProvider2 {

    private val locationFlow = MutableStateFlow<Location2?>(null)

    override fun getLocationFlow(): StateFlow<Location2?> = locationFlow

    override fun updateLocation(
        location: Location2
    ) = locationFlow.update { location }


    override suspend fun getCurrentLocation() =
        gpsLocationProvider.getCurrentLocation()

    override fun getLiveLocationFlow(
        interval: Long
    ) = gpsLocationProvider.getLiveLocationFlow(interval)

    override fun isGpsLocationPermissionGranted() =
        gpsLocationProvider.isGpsLocationPermissionGranted()

}
