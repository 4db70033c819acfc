/*
 * Carries a user's first and last name, an optional email and the session id, tagged as the
 * REGISTER step.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class RegistrationRequestDto(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("session_id")
    val sessionId: String,
) : SsoBaseRequestDto(AuthenticationStepKeyDto.REGISTER)
