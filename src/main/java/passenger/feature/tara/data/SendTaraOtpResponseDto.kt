/*
 * Gson-read response holding a single countdown value as a Long.
 */
package passenger.feature.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendTaraOtpResponseDto(
    @SerializedName("countdown")
    val countdown: Long
)
