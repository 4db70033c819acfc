package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.UpdatedSmartLocation

/**
 * The JSON key "smartLocation" differs from the property name; keep the annotation.
 */
data class UpdateSmartLocationRequestDto(
    @SerializedName("smartLocation")
    val updatedSmartLocation: UpdatedSmartLocation
)
