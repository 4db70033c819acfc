package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import extensions.isNotNull

import torvavex.TorvaVexItemDto

import taxi.tap30.passenger.datastore.TorvaVexCategoryKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

@Keep
data class TorvaVexCategoryDto(
    @SerializedName("key")
    val key: TorvaVexCategoryKey,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<TorvaVexItemDto>
) {
    /**
     * Returns the service from the first item that holds the key, or null if none does. The lookup
     * runs twice on the matching item.
     */
    internal fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto? =
        items.find { it.getServiceByKey(key).isNotNull() }?.getServiceByKey(key)
}
