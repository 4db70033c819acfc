package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewTorvaVexCategoryDto(
    @SerializedName("key") val key: TorvaVexCategoryKey,
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<TorvaVexItemDto>,
) {
    internal fun getServiceByKey(key: TorvaVexCategoryKey): TorvaVexServiceDto? {
        // The first item holding the key wins, and its lookup runs twice. Returns null when no
        // item matches.
        return items.firstOrNull { it.getServiceByKey(key) != null }?.getServiceByKey(key)
    }
}
