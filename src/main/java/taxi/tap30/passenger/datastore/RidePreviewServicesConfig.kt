package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One currency string covers the whole config, not each category or group.
 */
@Keep
data class RidePreviewServicesConfig(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("serviceCategories")
    val serviceCategories: Map<String, RidePreviewServiceConfig>,
    @SerializedName("groupCategories")
    val groupCategories: Map<String, RidePreviewGroupConfig>
)
