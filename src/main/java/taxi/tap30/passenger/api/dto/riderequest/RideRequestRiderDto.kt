/*
 * Gson-mapped holder for one rider identifier under the JSON key riderId.
 */
package taxi.tap30.passenger.api.dto.riderequest

import com.google.gson.annotations.SerializedName

data class RideRequestRiderDto(
    @SerializedName("riderId")
    val riderId: String
)
