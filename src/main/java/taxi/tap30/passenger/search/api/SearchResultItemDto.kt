/*
 * Holds one search result read from JSON by Gson, with each property bound to its key by
 * SerializedName.
 */
package taxi.tap30.passenger.search.api

import com.google.gson.annotations.SerializedName
import search.mapper.SearchId
import taxi.tap30.api.CoordinatesDto

/**
 * Entrances, zoomLevel and geometry may be null but must be passed, while requiresPoiFeedback and
 * poiUid default to null when omitted.
 */
data class SearchResultItemDto(
    @SerializedName("id")
    val id: SearchId,
    @SerializedName("type")
    val type: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("entrances")
    val entrances: List<SearchEntranceDto>?,
    @SerializedName("zoomLevel")
    val zoomLevel: Float?,
    @SerializedName("geometry")
    val geometry: LocationGeometryDto?,
    @SerializedName("requiresPoiFeedback")
    val requiresPoiFeedback: Boolean? = null,
    @SerializedName("poiUid")
    val poiUid: String? = null,
)
