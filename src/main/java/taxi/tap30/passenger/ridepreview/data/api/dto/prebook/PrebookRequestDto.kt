/*
 * Describes an identified pre-book request as Gson-mapped JSON: a service string, origin and
 * destinations as PrebookLocationDto entries, a waiting time, ride service options and a booking
 * time.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.RideServiceOptionsDto
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Both this class and PreBookRideRequestDto use the JSON key preBookTime, but this one holds the
 * time as a TimeEpoch rather than a String.
 */
data class PrebookRequestDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("origin")
    val origin: PrebookLocationDto,
    @SerializedName("destinations")
    val destinations: List<PrebookLocationDto>,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("serviceOptions")
    val serviceOptions: RideServiceOptionsDto,
    @SerializedName("preBookTime")
    val preBookTime:TimeEpoch,
)
