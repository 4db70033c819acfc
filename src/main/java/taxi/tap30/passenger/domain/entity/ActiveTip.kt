/*
 * Gson-mapped pair of a ride id string and the tipping info for that ride.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveTip(
    @SerializedName("rideId")
    val rideId: String,
    @SerializedName("tippingInfo")
    val tippingInfo: TippingInfo
)
