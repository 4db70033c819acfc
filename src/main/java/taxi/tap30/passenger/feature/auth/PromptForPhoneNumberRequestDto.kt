/*
 * Sends just a session id, tagged with the PROMPT_FOR_PHONE_NUMBER step key.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class PromptForPhoneNumberRequestDto(
    @SerializedName("session_id")
    val sessionId: String,
) : SsoBaseRequestDto(
    AuthenticationStepKeyDto.PROMPT_FOR_PHONE_NUMBER,
)
