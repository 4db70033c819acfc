/*
 * Wraps one ResponseRideRequestDto under the JSON key rideRequest.
 */
package taxi.tap30.passenger.api.dto.riderequest

import com.google.gson.annotations.SerializedName

data class RideRequestResponseWrapperDto(
    @SerializedName("rideRequest")
    val rideRequest: ResponseRideRequestDto
)
