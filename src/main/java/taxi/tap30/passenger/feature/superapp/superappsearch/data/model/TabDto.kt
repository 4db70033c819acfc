/*
 * Defines one search tab by venture key, title and filter options; missing keys leave empty
 * strings and an empty filter list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class TabDto(
    @SerializedName("venture")
    val venture: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("filters")
    val filters: List<FilterOptionDto> = emptyList(),
)
