package app.navigation.route2

/**
 * Route of the OTP code screen: the phone number the code went to, the seconds before a new code
 * may be asked for, the captcha to show again if one is needed, and whether the screen was opened
 * to refresh an expired session rather than to sign in.
 */
data class ConfirmationCodeScreenRoute(
    val captchaUrl: String?,
    val tokenRefreshMode: Boolean,
    val countdown: Int,
    val phoneNumber: String,
) {
    companion object
}
