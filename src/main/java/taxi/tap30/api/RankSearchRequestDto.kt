/*
 * Request body pairing a search query with a coordinate and a chosen place, all required.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RankSearchRequestDto(
    @SerializedName("query")
    val query: String,
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("selectedPlace")
    val selectedPlace: PlaceDto
)
