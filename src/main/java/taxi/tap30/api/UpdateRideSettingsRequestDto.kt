package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.DeliveryContact

/**
 * All fields are nullable, and default Gson leaves null fields out of the JSON.
 */
data class UpdateRideSettingsRequestDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>?,
    @SerializedName("hasReturn")
    val hasReturn: Boolean?,
    @SerializedName("minutes")
    val minutes: Int?,
    @SerializedName("receivers")
    val receivers: List<DeliveryContact>?
)
