package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves null fields out of the request body by default.
 */
data class InRideOptionsPricePreviewRequestDto(
    @SerializedName("destinations") val destinations: List<PlaceDto>?,
    @SerializedName("hasReturn") val hasReturn: Boolean?,
    @SerializedName("minutes") val minutes: Int?
)
