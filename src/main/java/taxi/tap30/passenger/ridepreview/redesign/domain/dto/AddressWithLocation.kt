/*
 * Pairs an address string with its coordinates; Gson maps them to the "address" and "location"
 * keys.
 */
package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AddressWithLocation(
    @SerializedName("address")
    val address: String,
    @SerializedName("location")
    val location: Coordinates,
)
