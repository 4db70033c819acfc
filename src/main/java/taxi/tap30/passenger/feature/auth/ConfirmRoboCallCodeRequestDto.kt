/*
 * Robocall-code confirmation request whose JSON keys come from SerializedName and which passes
 * VALIDATE_ROBOCALL_CODE to its SsoBaseRequestDto base.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class ConfirmRoboCallCodeRequestDto(
        @SerializedName("robocall_code")
        val code: String,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("captcha_code")
        val captchaCode: String?
) : SsoBaseRequestDto(
        AuthenticationStepKeyDto.VALIDATE_ROBOCALL_CODE
)
