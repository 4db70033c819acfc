/*
 * Gson model of one city search hit: city and province names plus camera coordinates.
 */
package taxi.tap30.passenger.search.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SearchCityResultItemDto(
	@SerializedName("cityName") val cityName: String,
	@SerializedName("provinceName") val provinceName: String,
	@SerializedName("camera")
	val camera: CoordinatesDto
)
