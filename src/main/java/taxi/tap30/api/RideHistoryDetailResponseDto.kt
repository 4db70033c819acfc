/*
 * Wraps a single ride history detail under the JSON key "ride" for Gson parsing.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideHistoryDetailResponseDto(
    @SerializedName("ride")
    val ride: RideHistoryDetailDto
)
