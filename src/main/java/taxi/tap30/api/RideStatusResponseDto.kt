/*
 * Gson maps a ride-status reply into the ride and its extra details.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideStatusResponseDto(
  @SerializedName("ride") val ride: RideDto,
  @SerializedName("rideExtraInfo") val rideExtraInfo: RideExtraInfoDto
)
