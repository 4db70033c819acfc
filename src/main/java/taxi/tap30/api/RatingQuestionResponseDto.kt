package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.nps.ValdeNexDto
import taxi.tap30.passenger.domain.entity.RatingQuestion

/**
 * SerializedName fixes the JSON keys, so renaming these properties leaves the response format
 * unchanged.
 */
data class RatingQuestionResponseDto(
    @SerializedName("ratingReasons")
    val ratingReasons: List<ValdeNexDto>,
    @SerializedName("telnoTraRatingReasons")
    val telnoTraRatingReasons: List<ValdeNexDto>,
    @SerializedName("ratingQuestions")
    val ratingQuestions: List<RatingQuestion>
)
