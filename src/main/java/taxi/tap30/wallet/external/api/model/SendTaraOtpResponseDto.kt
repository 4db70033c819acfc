/*
 * Gson response with a single countdown number, parsed as a Long.
 */
package taxi.tap30.wallet.external.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendTaraOtpResponseDto(
    @SerializedName("countdown")
    val countdown: Long
)
