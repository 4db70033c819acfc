/*
 * Pairs a location's coordinates and type with a feedback answer; Gson writes them under the keys
 * location, type and feedback.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuggestionFeedbackRequestDto(
        @SerializedName(value = "location")
        val location: CoordinatesDto,
        @SerializedName(value = "type")
        val locationType: SmartLocationTypeDto,
        @SerializedName(value = "feedback")
        val feedback: SmartLocationFeedbackTypeDto
)
