package app.securecall.domain

import app.call.model.CallAvailability
import ir.sollafen.call.api.dto.toSecureCallResponse
import norvemex.DriverCallApi
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Asks the server for a secure call to the ride's driver.
 */
class SecureCallRepository(
    private val driverCallApi: DriverCallApi,
) {
    suspend fun secureCall(rideId: RideId): CallAvailability =
        driverCallApi.secureCall(rideId.id).toSecureCallResponse()
}
