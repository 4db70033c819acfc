/*
 * Groups two InRideConfigDto values, threshold and vibrateDuration, either of which may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ArrivingSoonConfigDto(
    @SerializedName("threshold")
    val threshold: InRideConfigDto?,
    @SerializedName("vibrateDuration")
    val vibrateDuration: InRideConfigDto?
)
