/*
 * Gson request body for a search, carrying the query, the positions and the icon version.
 */
package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

/**
 * Only iconVersion must be non-null, and selectedOrigin is the only one that may be omitted,
 * defaulting to null.
 */
data class SearchRequest(
    @SerializedName("query")
    val query: String?,
    @SerializedName("location")
    val location: CoordinatesDto?,
    @SerializedName("selectedOrigin")
    val selectedOrigin: CoordinatesDto? = null,
    @SerializedName("camera")
    val camera: CoordinatesDto?,
    @SerializedName("iconVersion")
    val iconVersion: String,
)
