/*
 * Implements SafetyRepository over SafetyApi, returning the old-safety payload and reporting the
 * user's location.
 */
package oldsafety

import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.ui.safetyv2.models.SendUserLocationRequest

class RemoteSafetyRepository(
    private val safetyApi: SafetyApi,
    private val rideUseCase: GetRideUseCase
) : SafetyRepository {

    override suspend fun requestOldSafety(): ActiveSafety {
        return safetyApi.requestOldSafety().data
    }

    override suspend fun sendUserLocation(coordinates: Coordinates, accuracy: Float) {
        // Reads the ride's current value once. With no ride the request still goes out with a null
        // ride id, and accuracy is widened to Double.
        val ride = rideUseCase.getRide().value

        safetyApi.sendUserLocation(
            SendUserLocationRequest(
                coordinates.latitude,
                coordinates.longitude,
                accuracy.toDouble(),
                ride?.id
            )
        ).data
    }
}
