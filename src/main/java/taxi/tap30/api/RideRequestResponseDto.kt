/*
 * Wraps the ride returned for a ride request under the JSON key "ride".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideRequestResponseDto(
    @SerializedName("ride")
    val ride: RideDto
)
