/*
 * Wraps the list of penalty appeals sent under the JSON key "data".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PenaltyAppealConfigDto(
    @SerializedName("data")
    val data: List<PenaltyAppealDto>
)
