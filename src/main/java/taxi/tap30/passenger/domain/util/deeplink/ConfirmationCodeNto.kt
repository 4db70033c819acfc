/*
 * Serializable holder of a confirmation-code step's countdown, phone number, optional captcha URL
 * and token-refresh flag.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ConfirmationCodeNto(
    val countdown: Int,
    val phoneNumber: String,
    val captchaUrl: String?,
    val tokenRefreshMode: Boolean,
) : Serializable
