/*
 * Requests reuse of an existing session, sending its id alongside the current session id, tagged
 * USE_EXISTING_SESSION.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class ExistingRequestDto(
    @SerializedName("existing_session_id")
    val existingSessionId: String,
    @SerializedName("session_id")
    val sessionId: String,
) : SsoBaseRequestDto(AuthenticationStepKeyDto.USE_EXISTING_SESSION)
