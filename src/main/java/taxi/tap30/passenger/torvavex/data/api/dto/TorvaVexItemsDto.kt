package taxi.tap30.passenger.torvavex.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

sealed class TorvaVexItemsDto {

    /**
     * Returns null when no service under this item has the key.
     */
    internal abstract fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto?

    data class TorvaVexGroupItemDto(
        @SerializedName("group")
        val group: TorvaVexGroupDto
    ) : TorvaVexItemsDto() {
        // If several services share the key, only the first one is returned.
        override fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto? =
            group.services.firstOrNull { it.key == key }
    }

    data class TorvaVexServiceItemDto(
        @SerializedName("service")
        val service: TorvaVexServiceDto
    ) : TorvaVexItemsDto() {
        override fun getServiceByKey(key: TorvaVexServiceKey): TorvaVexServiceDto? {
            return if (service.key == key) service else null
        }
    }
}
