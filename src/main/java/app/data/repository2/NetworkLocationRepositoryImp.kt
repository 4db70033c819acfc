/*
 * Caches the last network location in a StateFlow that starts as null and changes only through
 * updateLocation. The current-location and live-flow calls pass straight to the network provider
 * and never write the cache.
 */
package app.data.repository2

import app.location11.LocationSource as NetworkLocationProvider
import location3.Location as Location2
import app.location8.LocationSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open class NetworkLocationRepositoryImp(
    private val networkLocationProvider: NetworkLocationProvider
) : LocationSource {

    private val locationFlow = MutableStateFlow<Location2?>(null)

    override fun getLocationFlow(): StateFlow<Location2?> = locationFlow

    override fun updateLocation(
        location: Location2
    ) = locationFlow.update { location }


    override suspend fun getCurrentLocation() =
        networkLocationProvider.getCurrentLocation()


    override fun getLiveLocationFlow(
        interval: Long
    ) = networkLocationProvider.getLiveLocationFlow(interval)

}
