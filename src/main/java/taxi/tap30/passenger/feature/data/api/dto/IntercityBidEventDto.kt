/*
 * An intercity bid event pairs a bid id and an event type with bid data that may be null.
 */
package taxi.tap30.passenger.feature.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntercityBidEventDto(
    @SerializedName("bidId") val bidId: String,
    @SerializedName("type") val type: IntercityBidEventTypeDto,
    @SerializedName("bidData") val bidData: IntercityBidDataDto?,
)
