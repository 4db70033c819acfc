package taxi.tap30.passenger.ridepreview.redesign.domain.dto

import com.google.gson.annotations.SerializedName

/**
 * The parser takes its code from the first entry of details.
 */
class NewRidePreviewErrorDto(
    @SerializedName("message")
    val message: String,
     @SerializedName("details")
    val details:List<NewRidePreviewErrorDetailsContent>
)
