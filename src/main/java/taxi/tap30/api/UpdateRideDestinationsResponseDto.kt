package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Holds only the ride, read from the JSON key "ride".
 */
data class UpdateRideDestinationsResponseDto(
    @SerializedName("ride")
    val ride: RideDto
)
