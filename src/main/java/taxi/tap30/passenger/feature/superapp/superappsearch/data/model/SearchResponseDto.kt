/*
 * Holds a search's query text and its result sections, as Gson reads them from JSON.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SearchResponseDto(
    @SerializedName("query") val query: String,
    @SerializedName("sections") val sections: List<SearchResultSectionDto>,
)
