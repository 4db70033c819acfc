package taxi.tap30.riderequest.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

/**
 * @property location Location of suggestion
 * @property title Title of suggestion
 * @property iconType Icon type of suggestion
 */
data class RideRequestLocationSuggestionDto(
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconType")
    val iconType: LocationSuggestionIconTypeDto,
)
