package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the code is read from each server error detail.
 */
class NewRidePreviewErrorDetailsContent(
    @SerializedName("code")
    val code: String,
)
