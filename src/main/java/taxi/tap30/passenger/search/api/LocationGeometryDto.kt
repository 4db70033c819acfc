package taxi.tap30.passenger.search.api

import com.google.gson.annotations.SerializedName

/**
 * Geometry details of a location.
 */
data class LocationGeometryDto(
	@SerializedName("polyline") val polyline: String,
	@SerializedName("showPolygon") val showPolygon: Boolean
)
