/*
 * Gson-mapped rating that is still pending, holding the ride id as a raw string and the driver.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveRating(
    @SerializedName("rideId")
    val rideIdString: String,
    @SerializedName("driverInfo")
    val driver: Driver
) {
    /**
     * Builds a new RideId from the string on every read; nothing is cached.
     */
    val rideId get() = RideId(rideIdString)
}
