/*
 * Gson model for a search result: the query text and its ordered sections.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldSearchResponseDto(
    @SerializedName("query")
    val query: String,
    @SerializedName("sections")
    val sections: List<OldSearchSectionDto>,
)
