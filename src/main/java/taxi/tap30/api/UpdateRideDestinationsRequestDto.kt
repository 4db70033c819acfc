package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Destinations serialize in list order, and hasReturn is sent even when false.
 */
data class UpdateRideDestinationsRequestDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("hasReturn")
    val hasReturn: Boolean
)
