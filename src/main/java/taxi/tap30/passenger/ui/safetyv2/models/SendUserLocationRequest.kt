/*
 * Holds a latitude, a longitude, a radius and an optional ride id, which Gson writes under the
 * given JSON key names.
 */
package taxi.tap30.passenger.ui.safetyv2.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RideId

data class SendUserLocationRequest(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("radius")
    val radius: Double,
    @SerializedName("rideId")
    val rideId: RideId?
)
