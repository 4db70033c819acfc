/*
 * Maps the destination suggestion JSON through Gson into a list of suggestions, plus top recent
 * entries that stay null when the key is absent.
 */
package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName

data class DestinationSuggestionResponseDto(
    @SerializedName("destinationSuggestion")
    val destinationSuggestion: List<RideRequestLocationSuggestionDto>,
    @SerializedName("topRecentSuggestions")
    val topRecentSuggestions: List<RideRequestTopRecentSuggestionDto>? = null,
)
