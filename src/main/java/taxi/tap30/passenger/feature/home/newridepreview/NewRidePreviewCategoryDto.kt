package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewRidePreviewCategoryDto(
    @SerializedName("key") val key: RidePreviewCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<RidePreviewItemDto>,
) {
    internal fun getServiceByKey(key: RidePreviewCategoryKey): RidePreviewServiceDto? {
        // The first item holding the key wins, and its lookup runs twice. Returns null when no
        // item matches.
        return items.firstOrNull { it.getServiceByKey(key) != null }?.getServiceByKey(key)
    }
}
