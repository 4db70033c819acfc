/*
 * Login result: the offered OTP options, a countdown, and an optional captcha url.
 */
package app.auth

import taxi.tap30.passenger.domain.entity.OTPOption

data class LoginResponse(
    val OTPOptions: List<OTPOption>,
    val countDown: Int,
    val captchaUrl: String? = null,
)
