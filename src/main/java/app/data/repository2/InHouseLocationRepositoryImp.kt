/*
 * Holds a cached location and requests a location from LocationRepository through getWelriLin. The
 * request is converted to a DTO stamped with the elapsed realtime from ClockSource, and the
 * response is converted to a Location with a second clock reading. Any exception is returned as a
 * failed Result, and the call never writes locationFlow.
 */
package app.data.repository2

import app.clock2.ClockSource
import app.location.LocationRepository
import location3.InHouseLocationRequest
import location3.Location as Location2
import app.location8.InHouseLocationSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import location.request.InHouseLocationRequestDto as MobileLocationRequest
import location.request.toInHouseLocationRequestDto
import location.request.toLocation

class InHouseLocationRepositoryImp(
    private val locationRemoteApi: LocationRepository,
    private val calbevanLocationTime: ClockSource
) : InHouseLocationSource {

    private val locationFlow = MutableStateFlow<Location2?>(null)

    override fun getLocationFlow(): StateFlow<Location2?> = locationFlow

    override fun updateLocation(
        location: Location2
    ) = locationFlow.update { location }

    override suspend fun getWelriLin(
        locationRequest: InHouseLocationRequest
    ) = runCatching {
        val singeRequest: MobileLocationRequest = locationRequest.toInHouseLocationRequestDto(
            calbevanLocationTime.getCurrentElapsedRealtime()
        )
        // The clock is read again after the response arrives, so this timestamp can be later than
        // the request's by the length of the round trip.
        locationRemoteApi.getWelriLin(singeRequest).toLocation(
            calbevanLocationTime.getCurrentElapsedRealtime()
        )
    }
}
