/*
 * Gson response wrapper whose JSON "riders" array maps to the Kotlin riderList property.
 */
package taxi.tap30.passenger.ridepreview.rideforothers.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.RiderDto

data class RiderListResponseDto(
    @SerializedName("riders")
    val riderList: List<RiderDto>
)
