package taxi.tap30.passenger.ridepreview.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

sealed class RidePreviewItemsDto {

    /**
     * Returns null when no service under this item has the key.
     */
    internal abstract fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto?

    data class RidePreviewGroupItemDto(
        @SerializedName("group")
        val group: RidePreviewGroupDto
    ) : RidePreviewItemsDto() {
        // If several services share the key, only the first one is returned.
        override fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto? =
            group.services.firstOrNull { it.key == key }
    }

    data class RidePreviewServiceItemDto(
        @SerializedName("service")
        val service: RidePreviewServiceDto
    ) : RidePreviewItemsDto() {
        override fun getServiceByKey(key: RidePreviewServiceKey): RidePreviewServiceDto? {
            return if (service.key == key) service else null
        }
    }
}
