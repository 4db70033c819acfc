package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins JSON keys, so renaming properties keeps the wire format unchanged.
 */
@Keep
data class RidePreviewTopBannerDialogDto(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttonText")
    val buttonText: String,
)
