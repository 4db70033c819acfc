/*
 * Gson request body for a ride origin and its destinations.
 */
package taxi.tap30.passenger.domain.quest

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The property service serializes under the JSON name serviceKey.
 */
data class GetReturnRideStatusRequest(
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("serviceKey")
    val service: String
)
