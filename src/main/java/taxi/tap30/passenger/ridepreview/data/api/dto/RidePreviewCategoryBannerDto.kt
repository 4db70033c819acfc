package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null fields null when the JSON omits them.
 */
@Keep
data class RidePreviewCategoryBannerDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String
)
