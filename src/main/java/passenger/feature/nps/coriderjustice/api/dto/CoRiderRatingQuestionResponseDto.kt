package passenger.feature.nps.coriderjustice.api.dto

import com.google.gson.annotations.SerializedName

/**
 * question stays null when the response has no question key.
 */
data class CoRiderRatingQuestionResponseDto(
    @SerializedName("question")
    val question: CoRiderRatingQuestionDto?,
)
