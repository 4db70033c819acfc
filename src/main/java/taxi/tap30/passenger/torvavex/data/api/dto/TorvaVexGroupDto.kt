package taxi.tap30.passenger.torvavex.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexGroupKey

/**
 * Kept from shrinking and renaming so Gson can still fill it by reflection from these JSON names.
 */
@Keep
data class TorvaVexGroupDto(
    @SerializedName("key")
    val key: TorvaVexGroupKey,
    @SerializedName("services")
    val services: List<TorvaVexServiceDto>,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("defaultServiceKey")
    val defaultServiceKey: String
)
