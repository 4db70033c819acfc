package app.auth

import androidx.compose.runtime.Stable

/**
 * Holds the captcha url.
 */
@Stable
@JvmInline
value class PreLoginResponse(val captchaUrl: String?)
