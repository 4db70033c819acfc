/*
 * Maps one top recent suggestion through Gson into a coordinate, a title and an icon URL; favorite
 * eligibility stays null when it is not sent.
 */
package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class RideRequestTopRecentSuggestionDto(
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("isEligibleForFavorite")
    val isEligibleForFavorite: Boolean? = null,
)
