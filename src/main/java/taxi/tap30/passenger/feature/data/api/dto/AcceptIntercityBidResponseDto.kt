/*
 * Response to accepting an intercity bid; rideId is null when the JSON omits it.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptIntercityBidResponseDto(
    @SerializedName("rideId")
    val rideId: String? = null,
)
