/*
 * Holds the cab ride request being built as one state flow for observers to collect. Each mutator
 * swaps in a modified copy, either through update or by assigning the value directly, so each call
 * publishes one new snapshot.
 */
package app.riderequest2

import app.ride.request.CabRideRequestInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import taxi.tap30.passenger.domain.entity.Coordinates

class CabRequestStore {
    private val _cabRequestInfo = MutableStateFlow(CabRideRequestInfo())
    val cabRequestInfo: StateFlow<CabRideRequestInfo> = _cabRequestInfo

    fun setCabOrigin(origin: Coordinates) {
        _cabRequestInfo.update { it.copy(origin = origin) }
    }

    fun removeOrigin() {
        _cabRequestInfo.update { it.copy(origin = null) }
    }

    fun addDestination(destination: Coordinates) {
        _cabRequestInfo.update { it.copy(destinations = it.destinations + destination) }
    }

    /**
     * Replaces every destination equal to current, so duplicates all change. When nothing matches,
     * the list stays as it was.
     */
    fun editDestination(current: Coordinates, new: Coordinates) {
        _cabRequestInfo.update { rideRequestInfo ->
            rideRequestInfo.copy(destinations = rideRequestInfo.destinations.map {
                if (it == current) {
                    new
                } else it
            })
        }
    }

    /**
     * On an empty list, dropLast yields an empty list rather than failing.
     */
    fun removeLastDestination() {
        _cabRequestInfo.update { it.copy(destinations = it.destinations.dropLast(1)) }
    }

    /**
     * Drops all equal entries, not only the first: [A, B, A] minus A leaves [B].
     */
    fun removeDestination(destination: Coordinates) {
        _cabRequestInfo.update { it.copy(destinations = it.destinations.filter { des -> des != destination }) }
    }

    fun clearData() {
        _cabRequestInfo.value = CabRideRequestInfo()
    }

    fun setCabRideRequestInfo(info: CabRideRequestInfo) {
        _cabRequestInfo.value = info
    }
}
