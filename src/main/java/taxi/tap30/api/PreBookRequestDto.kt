/*
 * Fields for a pre-booking request: origin, destinations, a service key, the reserved time as a
 * Long, and the passenger count.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookRequestDto(
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("reservedTime")
    val reservedTime: Long,
    @SerializedName("numberOfPassengers")
    val numberOfPassenger: Int
)
