/*
 * Wraps the search tab list; a missing "tabs" key leaves it empty.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SearchTabsConfigResponseDto(
    @SerializedName("tabs")
    val tabs: List<TabDto> = emptyList(),
)
