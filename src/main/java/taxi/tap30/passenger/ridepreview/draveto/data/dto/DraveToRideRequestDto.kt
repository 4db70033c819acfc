package taxi.tap30.passenger.ridepreview.draveto.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Serializes to a single-key JSON object: {"commutePreviewToken": token}.
 */
@StabilityInferred(parameters = 1)
data class DraveToRideRequestDto(
    @SerializedName("commutePreviewToken")
    val commutePreviewToken: String
)
