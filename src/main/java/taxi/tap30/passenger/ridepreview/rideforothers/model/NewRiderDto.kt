/*
 * Gson maps this new-rider payload: a full name and phone number, both non-null.
 */
package taxi.tap30.passenger.ridepreview.rideforothers.model

import com.google.gson.annotations.SerializedName

data class NewRiderDto(
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
