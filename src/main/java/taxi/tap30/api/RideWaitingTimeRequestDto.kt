/*
 * Request body that Gson writes as a single minutes value for ride waiting time.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideWaitingTimeRequestDto(
  @SerializedName("minutes") val minutes: Int
)
