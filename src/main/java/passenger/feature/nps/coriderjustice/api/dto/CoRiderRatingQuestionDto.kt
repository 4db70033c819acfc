package passenger.feature.nps.coriderjustice.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only options is nullable here, but Gson does not enforce the other non-null types.
 */
data class CoRiderRatingQuestionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("rateeRideUId")
    val rateeRideUId: String,
    @SerializedName("options")
    val options: List<CoRiderRatingQuestionOptionDto>?,
)
