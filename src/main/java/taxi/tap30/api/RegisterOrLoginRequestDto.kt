/*
 * Pairs a credential with one chosen OTP option; the OTPOption property serializes as otpOption.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RegisterOrLoginRequestDto(
    @SerializedName("credential")
    val credential: CredentialDto,
    @SerializedName("otpOption")
    val OTPOption: OTPOptionDto
)
