package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Serializes to a single-key JSON object: {"commutePreviewToken": token}.
 */
@StabilityInferred(parameters = 1)
data class SmartCommuteRideRequestDto(
    @SerializedName("commutePreviewToken")
    val commutePreviewToken: String
)
