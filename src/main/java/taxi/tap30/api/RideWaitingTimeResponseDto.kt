/*
 * Wraps the single ride object that a waiting-time response carries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class RideWaitingTimeResponseDto(
    @b_2("ride")
    val ride: RideDto
)
