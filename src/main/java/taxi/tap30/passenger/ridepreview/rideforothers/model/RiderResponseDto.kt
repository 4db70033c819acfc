/*
 * Gson response wrapper exposing the single RiderDto found under JSON key "rider".
 */
package taxi.tap30.passenger.ridepreview.rideforothers.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RiderDto

data class RiderResponseDto(
    @SerializedName("rider")
    val rider: RiderDto
)
