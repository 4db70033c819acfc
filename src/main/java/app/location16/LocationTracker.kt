package app.location16

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.UserLocation

/**
 * A source of the device's location: collecting [locations] starts updates at about the given
 * interval, and cancelling the collection stops them.
 */
interface LocationTracker {
    fun locations(intervalMillis: Long): Flow<UserLocation>
}
