/*
 * Wraps the list of ride history entries under the JSON key "rides" for Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideHistoryListResponseDto(
    @SerializedName("rides")
    val rides: List<RideHistoryDto>
)
