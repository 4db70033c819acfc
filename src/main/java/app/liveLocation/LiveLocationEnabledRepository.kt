/*
 * Keeps at most one ride with live location enabled, held in a state flow. Enabling a second ride
 * replaces the first one.
 */
package app.liveLocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.liveLocation.usecase.LiveLocationEnabledUseCase
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Manages which ride, if any, has live location enabled.
 */
class LiveLocationEnabledRepository : LiveLocationEnabledUseCase {
    private val liveLocationRideId = MutableStateFlow<RideId?>(null)

    fun enableLiveLocation(rideId: RideId) {
        liveLocationRideId.value = rideId
    }

    fun disableLiveLocation() {
        liveLocationRideId.value = null
    }

    /**
     * For example, after ride A is enabled, enabling ride B switches A's flow to false and B's
     * flow to true.
     */
    override fun execute(rideId: RideId): Flow<Boolean> = liveLocationRideId.map {
        it == rideId
    }
}
