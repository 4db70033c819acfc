/*
 * Pairs a CoordinatesDto position with a required city name and an optional neighborhood that
 * defaults to null, mapped to JSON by Gson.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.CoordinatesDto

data class PrebookLocationDto(
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("neighborhood")
    val neighborhood: String?=null,
    @SerializedName("city")
    val city: String,
)
