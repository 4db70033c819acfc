package app.call.preference

import app.call.mapping.toCallPreferenceResponse
import app.call.model.CallPreference
import ir.sollafen.call.api.dto.CallPreferenceBodyDto
import norvemex.DriverCallApi
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

/**
 * Switches the ride's call preference to a direct call (with the passenger's own number) and
 * returns the new call type with the driver's number.
 */
class PreferDirectCallUseCase(
    private val driverCallApi: DriverCallApi,
) {
    suspend fun execute(rideId: RideId): CallPreference =
        driverCallApi.changeCallPreference(rideId.id, CallPreferenceBodyDto(DriverCallType.Direct.type))
            .toCallPreferenceResponse()
}
