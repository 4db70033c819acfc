package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import extensions.isNotNull

import ridepreview.RidePreviewItemDto

import taxi.tap30.passenger.datastore.RidePreviewCategoryKey
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

@Keep
data class RidePreviewCategoryDto(
    @SerializedName("key")
    val key: RidePreviewCategoryKey,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<RidePreviewItemDto>
) {
    /**
     * Returns the service from the first item that holds the key, or null if none does. The lookup
     * runs twice on the matching item.
     */
    internal fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto? =
        items.find { it.getServiceByKey(key).isNotNull() }?.getServiceByKey(key)
}
