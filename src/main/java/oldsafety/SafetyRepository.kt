package oldsafety

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Safety calls of the active ride: the older safety request and sending the user's location.
 */
interface SafetyRepository {
    suspend fun requestOldSafety(): ActiveSafety

    suspend fun sendUserLocation(coordinates: Coordinates, accuracy: Float)
}
