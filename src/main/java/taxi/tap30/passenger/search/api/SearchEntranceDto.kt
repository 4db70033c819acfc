/*
 * Gson model of a search entrance, with an id, a title and coordinates.
 */
package taxi.tap30.passenger.search.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SearchEntranceDto(
	@SerializedName("id") val id: String,
	@SerializedName("title") val title: String,
	@SerializedName("location") val location: CoordinatesDto
)
