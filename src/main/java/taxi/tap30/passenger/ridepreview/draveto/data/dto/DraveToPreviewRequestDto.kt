package taxi.tap30.passenger.ridepreview.draveto.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Its field is commuteToken, not the commutePreviewToken key used in the preview response.
 */
data class DraveToPreviewRequestDto(
    @SerializedName("commuteToken")
    val commuteToken: String
)
