/*
 * Pairs a coordinate with an address string, forming the place held in
 * ChangeDestinationRequestDto's destination field.
 */
package taxi.tap30.passenger.api.dto.changedestination

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class ChangeDestinationPlaceDto(
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("address")
    val address: String,
)
