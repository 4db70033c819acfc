package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.view.util.isNotNull
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

@Keep
data class RidePreviewCategoryDto(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<RidePreviewItemsDto>,
    @SerializedName("banner") val banner: RidePreviewCategoryBannerDto? = null
) {
    /**
     * Returns null when no item holds the key. If several do, the first item wins; its lookup runs
     * twice.
     */
    internal fun getServiceByKey(key: String): RidePreviewServiceDto? {
        return items.firstOrNull {
            it.getServiceByKey(RidePreviewServiceKey(key)).isNotNull()
        }?.getServiceByKey(RidePreviewServiceKey(key))
    }
}
