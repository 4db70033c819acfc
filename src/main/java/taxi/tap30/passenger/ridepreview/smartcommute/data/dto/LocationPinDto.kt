/*
 * Gson-mapped map pin: required coordinates under "location" and a label that may be null.
 */
package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class LocationPinDto(
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("label")
    val label: String? = null
)
