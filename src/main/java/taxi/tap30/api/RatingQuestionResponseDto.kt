/*
 * Rating options response: two RatingReasonDto lists under separate keys, plus questions.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.nps.RatingReasonDto
import taxi.tap30.passenger.domain.entity.RatingQuestion

/**
 * ratingQuestions decodes straight into the domain RatingQuestion, so that entity's fields must
 * match the JSON.
 */
data class RatingQuestionResponseDto(
    @SerializedName("ratingReasons")
    val ratingReasons: List<RatingReasonDto>,
    @SerializedName("telnoTraRatingReasons")
    val telnoTraRatingReasons: List<RatingReasonDto>,
    @SerializedName("ratingQuestions")
    val ratingQuestions: List<RatingQuestion>
)
