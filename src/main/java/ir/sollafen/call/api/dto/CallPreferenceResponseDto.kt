/*
 * Gson response pairing a call config with a phone number; the JSON key phoneNumber fills
 * driverProfilePhoneNumber.
 */
package ir.sollafen.call.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.numbermask.CallConfigDto

data class CallPreferenceResponseDto(
    @SerializedName("callConfig")
    val callConfig: CallConfigDto,
    @SerializedName("phoneNumber")
    val driverProfilePhoneNumber: String
)
