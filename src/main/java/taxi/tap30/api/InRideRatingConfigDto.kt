package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling the constructor, so a missing enable key reads as false.
 */
data class InRideRatingConfigDto(
    @SerializedName(value = "enable")
    val enable: Boolean
)
