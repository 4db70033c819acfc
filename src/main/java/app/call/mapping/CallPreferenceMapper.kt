/*
 * Maps a call preference response DTO to the CallPreference model, converting its call config
 * through toDriverCallType and keeping the phone number.
 */
package app.call.mapping

import app.call.model.CallPreference
import ir.sollafen.call.api.dto.CallPreferenceResponseDto
import taxi.tap30.api.models.numbermask.toDriverCallType

fun CallPreferenceResponseDto.toCallPreferenceResponse(): CallPreference {
    return CallPreference(callConfig.toDriverCallType(), driverProfilePhoneNumber)
}
