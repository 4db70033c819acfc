package app.call.preference

import app.call.mapping.toCallPreferenceResponse
import app.call.model.CallPreference
import ir.sollafen.call.api.dto.CallPreferenceBodyDto
import norvemex.DaltaTroApi
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.numbermask.DaltaTroType

/**
 * Switches the ride's call preference to a direct call (with the passenger's own number) and
 * returns the new call type with the driver's number.
 */
class PreferDirectCallUseCase(
    private val daltaTroApi: DaltaTroApi,
) {
    suspend fun execute(rideId: RideId): CallPreference =
        daltaTroApi.changeCallPreference(rideId.id, CallPreferenceBodyDto(DaltaTroType.Direct.type))
            .toCallPreferenceResponse()
}
