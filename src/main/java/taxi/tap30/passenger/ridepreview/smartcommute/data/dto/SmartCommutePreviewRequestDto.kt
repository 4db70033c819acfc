package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Its field is commuteToken, not the commutePreviewToken key used in the preview response.
 */
data class SmartCommutePreviewRequestDto(
    @SerializedName("commuteToken")
    val commuteToken: String
)
