/*
 * Holds a countdown and the OTP options read from the availableOtpOptions field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RegisterOrLoginResponseDto(
    @SerializedName("countdown")
    val countdown: Int,
    @SerializedName("availableOtpOptions")
    val OTPOption: List<OTPOptionDto>
)
