package passenger.feature.nps.coriderjustice.api.dto

import com.google.gson.annotations.SerializedName

/**
 * reasons is nullable, so callers must handle a missing list.
 */
data class CoRiderRatingQuestionOptionDto(
    @SerializedName("rateKey")
    val rateKey: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("reasons")
    val reasons: List<CoRiderRatingQuestionOptionReasonDto>?,
)
