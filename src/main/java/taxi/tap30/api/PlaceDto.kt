/*
 * Describes a place by its full address, short address and Coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class PlaceDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("location")
    val location: Coordinates
) {
    companion object {
        /**
         * Builds a PlaceDto from the same three values, so calling it gives the same result as the
         * constructor.
         */
        operator fun invoke(address: String, shortAddress: String, location: Coordinates): PlaceDto =
            PlaceDto(address, shortAddress, location)
    }
}
