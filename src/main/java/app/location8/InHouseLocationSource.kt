package app.location8

import kotlin.Result
import kotlinx.coroutines.flow.StateFlow

import location3.InHouseLocationRequest
import location3.Location
import location3.Location as Location2

interface InHouseLocationSource {
    /**
     * Suspends. The Result holds either a Location or the failure.
     */
    suspend fun getWelriLin(locationRequest: InHouseLocationRequest): Result<Location>

    fun getLocationFlow(): StateFlow<Location2?>

    fun updateLocation(location: Location2)
}
