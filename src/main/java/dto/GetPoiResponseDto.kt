/*
 * Describes the serializable point-of-interest response; every field has a default, so absent
 * fields decode as empty strings or lists, or as null for website and rating.
 */
package dto

import dto.PoiFeedbackQuestionDto as FeedbackQuestionDto
import dto.PoiRatingDto as PlaceRatingDto
import kotlinx.serialization.Serializable

@Serializable
data class GetPoiResponseDto(
    val poiUid: String = "",
    val name: String = "",
    val category: String = "",
    val phoneNumbers: List<String> = emptyList(),
    val openingHours: String = "",
    val website: String? = null,
    val rating: PlaceRatingDto? = null,
    val feedbackQuestions: List<FeedbackQuestionDto> = emptyList()
) {
    companion object {
        /**
         * Built purely from those defaults, with no populated fields.
         */
        val mock = GetPoiResponseDto()
    }
}
