/*
 * Carries one checkpoint of a ride: its ride id, an integer step, a goal and its coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CheckPointDto(
    @SerializedName("rideId")
    val rideId: String,

    @SerializedName("step")
    val step: Int,

    @SerializedName("goal")
    val goal: CheckPointGoalDto,

    @SerializedName("location")
    val location: CoordinatesDto
)
