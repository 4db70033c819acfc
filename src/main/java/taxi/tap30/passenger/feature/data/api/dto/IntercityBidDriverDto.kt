/*
 * Driver details attached to an intercity bid: a float nps score, the vehicle model and a profile
 * picture string.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntercityBidDriverDto(
    @SerializedName("nps") val nps: Float,
    @SerializedName("vehicleModel") val vehicleModel: String,
    @SerializedName("profilePicture") val profilePicture: String,
)
