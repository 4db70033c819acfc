package taxi.tap30.passenger.torvavex.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.view.util.isNotNull
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

@Keep
data class TorvaVexCategoryDto(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<TorvaVexItemsDto>,
    @SerializedName("banner") val banner: TorvaVexCategoryBannerDto? = null
) {
    /**
     * Returns null when no item holds the key. If several do, the first item wins; its lookup runs
     * twice.
     */
    internal fun getServiceByKey(key: String): TorvaVexServiceDto? {
        return items.firstOrNull {
            it.getServiceByKey(TorvaVexServiceKey(key)).isNotNull()
        }?.getServiceByKey(TorvaVexServiceKey(key))
    }
}
