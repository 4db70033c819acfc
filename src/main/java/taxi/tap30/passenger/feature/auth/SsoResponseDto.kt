/*
 * Holds the server's reply for one step of a single-sign-on login, read by Gson using the
 * snake_case key in each SerializedName annotation.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

/**
 * Flow fields say whether the last step passed, which step is current, the default next step,
 * every allowed next step and which of those need a captcha. The nullable fields, defaulting to
 * null, carry client branding, captcha and redirect URLs, SMS or robocall resend waits in seconds,
 * and any existing sessions.
 */
data class SsoResponseDto(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("last_step_succeeded")
    val lastStepSucceeded: Boolean,
    @SerializedName("current_step_key")
    val currentStepKey: AuthenticationStepKeyDto,
    @SerializedName("default_next_step_key")
    val defaultNextStepKey: AuthenticationStepKeyDto,
    @SerializedName("next_step_keys_requiring_captcha")
    val nextStepKeysRequiringCaptcha: List<AuthenticationStepKeyDto>,
    @SerializedName("allowed_next_step_keys")
    val allowedNextStepKeys: List<AuthenticationStepKeyDto>,
    @SerializedName("client_logo_url")
    val clientLogoUrl: String? = null,
    @SerializedName("client_display_name")
    val clientDisplayName: String? = null,
    @SerializedName("client_theme")
    val clientTheme: String? = null,
    @SerializedName("client_terms_and_conditions_url")
    val clientTermsAndConditionsUrl: String? = null,
    @SerializedName("captcha_url")
    val captchaUrl: String? = null,
    @SerializedName("robocall_code_resend_allowed_after_seconds")
    val robocallCodeResendAllowedAfterSeconds: Int? = null,
    @SerializedName("sms_code_resend_allowed_after_seconds")
    val smsCodeResendAllowedAfterSeconds: Int? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    @SerializedName("existing_sessions")
    val existingSessions: List<ExistSession>? = null
)
