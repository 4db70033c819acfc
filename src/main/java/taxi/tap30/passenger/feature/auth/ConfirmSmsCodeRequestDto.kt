/*
 * Bundles a typed SMS code with its session id and an optional captcha, tagged as the
 * VALIDATE_SMS_CODE step.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class ConfirmSmsCodeRequestDto(
    @SerializedName("sms_code") val code: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("captcha_code") val captchaCode: String?,
) : SsoBaseRequestDto(AuthenticationStepKeyDto.VALIDATE_SMS_CODE)
