package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.RidePreviewGroupKey

/**
 * Kept from shrinking and renaming so Gson can still fill it by reflection from these JSON names.
 */
@Keep
data class RidePreviewGroupDto(
    @SerializedName("key")
    val key: RidePreviewGroupKey,
    @SerializedName("services")
    val services: List<RidePreviewServiceDto>,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("defaultServiceKey")
    val defaultServiceKey: String
)
