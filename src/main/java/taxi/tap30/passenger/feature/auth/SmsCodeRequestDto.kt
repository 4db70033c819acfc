/*
 * Request body that selects the SMS-code step; it has the same fields as the robocall request and
 * only the step key passed to the superclass differs.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class SmsCodeRequestDto(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("captcha_code")
    val captchaCode: String?,
): SsoBaseRequestDto(AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE)
