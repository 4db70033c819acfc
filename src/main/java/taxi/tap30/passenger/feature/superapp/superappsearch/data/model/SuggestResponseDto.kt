/*
 * Wraps query suggestions; a missing "suggestions" key leaves the list empty.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SuggestResponseDto(
    @SerializedName("suggestions")
    val suggestions: List<SuggestionDto> = emptyList(),
)
