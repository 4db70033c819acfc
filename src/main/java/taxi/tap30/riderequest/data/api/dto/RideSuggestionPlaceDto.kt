/*
 * Gson maps the JSON keys title and location to one suggested place's name and coordinates.
 */
package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class RideSuggestionPlaceDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("location")
    val location: Coordinates,
)
