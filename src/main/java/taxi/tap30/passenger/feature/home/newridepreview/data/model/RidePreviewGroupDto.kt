/*
 * Gson-mapped group of ride preview services under one group key, with a subtitle and a default
 * service key.
 */
package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.RidePreviewGroupKey

/**
 * The default service key is a plain String, not a service key type like the one each listed
 * service carries.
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
