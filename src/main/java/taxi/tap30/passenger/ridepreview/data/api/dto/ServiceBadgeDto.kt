/*
 * Gson fills this from the JSON "type" and "text" fields; either may be null.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceBadgeDto(
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
)
