/*
 * Gson model whose only field is the ride read from "activeRide", which is null when the key is
 * absent.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RideDto

data class ActivityWidgetDto(
    @SerializedName("activeRide")
    val activeRideDto: RideDto?
)
