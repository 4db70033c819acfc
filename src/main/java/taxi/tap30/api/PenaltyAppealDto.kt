/*
 * Ties a penalty appeal key to its list of reason entries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PenaltyAppealDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("reasons")
    val reasons: List<PenaltyAppealReasonDto>
)
