/*
 * One location sample for Gson: a CoordinatesDto plus accuracy, a Long timestamp, speed, altitude
 * and bearing, each under its same-named key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class LocationDto(
    @b_2("location")
    val location: CoordinatesDto,
    @b_2("accuracy")
    val accuracy: Float,
    @b_2("timestamp")
    val timestamp: Long,
    @b_2("speed")
    val speed: Float,
    @b_2("altitude")
    val altitude: Double,
    @b_2("bearing")
    val bearing: Float
)
