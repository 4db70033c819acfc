/*
 * Error body from the auth flow, holding error messages, an optional captcha URL and the next
 * steps that need a captcha.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

data class SsoErrorDto(
    @SerializedName("error_messages")
    val errorMessages: Map<Any, String>,
    @SerializedName("captcha_url")
    val captchaUrl: String? = null,
    @SerializedName("next_step_keys_requiring_captcha")
    val nextStepKeysRequiringCaptcha: List<AuthenticationStepKeyDto>,
)
