/*
 * Maps the origin suggestion JSON through Gson into a location noise status, an optional landing
 * coordinate, and four suggestion lists that share one item type. Top recent entries use a richer
 * item type and stay null when the key is absent. Only landingLocation and topRecentSuggestions
 * are declared nullable.
 */
package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class OriginSuggestionResponseDto(
    @SerializedName("locationNoiseStatus")
    val locationNoiseStatus: LocationNoiseStatusDto,
    @SerializedName("landingLocation")
    val landingLocation: CoordinatesDto?,
    @SerializedName("personalizedOriginSuggestion")
    val personalizedOriginSuggestion: List<RideRequestLocationSuggestionDto>,
    @SerializedName("generalOriginSuggestion")
    val generalOriginSuggestion: List<RideRequestLocationSuggestionDto>,
    @SerializedName("recentSearchHistory")
    val recentSearchHistory: List<RideRequestLocationSuggestionDto>,
    @SerializedName("favorites")
    val favorites: List<RideRequestLocationSuggestionDto>,
    @SerializedName("topRecentSuggestions")
    val topRecentSuggestions: List<RideRequestTopRecentSuggestionDto>? = null,
)
