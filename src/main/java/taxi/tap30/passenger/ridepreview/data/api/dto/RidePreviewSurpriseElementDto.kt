package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can reflectively populate these fields.
 */
@Keep
data class RidePreviewSurpriseElementDto(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("rewardId")
    val rewardId: String?,
    @SerializedName("isApplied")
    val isApplied: Boolean
)
