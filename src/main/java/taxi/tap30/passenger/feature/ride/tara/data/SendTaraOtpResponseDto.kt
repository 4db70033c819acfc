/*
 * Holds the countdown value that Gson reads as a Long from the response JSON.
 */
package taxi.tap30.passenger.feature.ride.tara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SendTaraOtpResponseDto(
    @b_2("countdown")
    val countdown: Long,
)
