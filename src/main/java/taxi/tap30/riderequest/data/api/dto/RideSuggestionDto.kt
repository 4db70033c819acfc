package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Pairs an origin place with a destination place for one suggested ride.
 */
data class RideSuggestionDto(
    @SerializedName("origin")
    val origin: RideSuggestionPlaceDto,
    @SerializedName("destination")
    val destination: RideSuggestionPlaceDto,
)
