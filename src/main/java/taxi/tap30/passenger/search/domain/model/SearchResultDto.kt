/*
 * Gson reads the JSON key results into the property addresses, a list of result items.
 */
package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.search.api.SearchResultItemDto

data class SearchResultDto(
    @SerializedName("results")
    val addresses: List<SearchResultItemDto>
)
