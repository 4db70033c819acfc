/*
 * Shapes a pre-book ride request for Gson: origin and destination coordinates, a waiting time,
 * silent-mode and trunk options, and the booking time.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The property prebookTime is written under the JSON key preBookTime, and it holds the time as a
 * String.
 */
data class PreBookRideRequestDto(
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("serviceOptions")
    val serviceOptions: PreBookServiceOptionsDto,
    @SerializedName("preBookTime")
    val prebookTime: String,
)
