/*
 * A chip's query text and optional icon URL; missing keys give an empty query and a null icon.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SearchChipDto(
    @SerializedName("query")
    val query: String = "",
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
)
