package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gradient colours stay raw strings here; dialog holds a nested RidePreviewTopBannerDialogDto,
 * null when omitted.
 */
@Keep
data class RidePreviewTopBannerDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("backgroundGradientStartColor")
    val backgroundGradientStartColor: String,
    @SerializedName("backgroundGradientEndColor")
    val backgroundGradientEndColor: String,
    @SerializedName("dialog")
    val dialog: RidePreviewTopBannerDialogDto? = null
)
