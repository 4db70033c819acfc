package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import extensions.isNotNull
import taxi.tap30.passenger.datastore.TorvaVexCategoryKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

@Keep
data class TorvaVexCategoryDto(
    @SerializedName("key") val key: TorvaVexCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<TorvaVexItemDto>
) {
    /**
     * Returns the first item's match, or null when no item holds the key. The matching item is
     * searched twice.
     */
    internal fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto? {
        return items.firstOrNull { it.getServiceByKey(key).isNotNull() }?.getServiceByKey(key)
    }
}
