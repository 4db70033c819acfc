package app.albelia.domain

import app.call.model.CallAvailability
import ir.sollafen.call.api.dto.toAlbeLiaResponse
import norvemex.DriverCallApi
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Asks the server for a secure call to the ride's driver.
 */
class AlbeLiaRepository(
    private val driverCallApi: DriverCallApi,
) {
    suspend fun albeLia(rideId: RideId): CallAvailability =
        driverCallApi.albeLia(rideId.id).toAlbeLiaResponse()
}
