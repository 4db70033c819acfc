/*
 * Body of a co-rider rating answer: rater and ratee ride ids, the rate and chosen reason keys.
 */
package passenger.feature.nps.coriderjustice.api.dto

import com.google.gson.annotations.SerializedName

data class SubmitCoRiderRatingAnswerBodyDto(
    @SerializedName("raterRideUId")
    val raterRideUId: String,
    @SerializedName("rateeRideUId")
    val rateeRideUId: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("reasonKeys")
    val reasonKeys: List<String>,
)
