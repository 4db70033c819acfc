/*
 * Request body that selects the robocall-code authentication step for a phone number and session,
 * with an optional captcha code.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

/**
 * The step key is fixed through the superclass constructor, so callers only pass the three fields.
 */
data class RobocallCodeRequestDto(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("captcha_code")
    val captchaCode: String?,
): SsoBaseRequestDto(AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE)
