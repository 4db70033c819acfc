package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.isNotNull
import taxi.tap30.passenger.datastore.RidePreviewCategoryKey
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

@Keep
data class RidePreviewCategoryDto(
    @SerializedName("key") val key: RidePreviewCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<RidePreviewItemDto>
) {
    /**
     * Returns the first item's match, or null when no item holds the key. The matching item is
     * searched twice.
     */
    internal fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto? {
        return items.firstOrNull { it.getServiceByKey(key).isNotNull() }?.getServiceByKey(key)
    }
}
