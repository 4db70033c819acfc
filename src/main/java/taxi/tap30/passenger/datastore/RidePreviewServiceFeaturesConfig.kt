package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep and the SerializedName keys bind this class to the JSON shape, so changing a key drops that
 * field.
 */
@Keep
data class RidePreviewServiceFeaturesConfig(
    @SerializedName("singleDestination") val singleDestination: Map<String, FeatureConfig>,
    @SerializedName("multiDestination") val multiDestination: Map<String, FeatureConfig>,
    @SerializedName("showBidButtonAtFinding") val showBidButtonAtFinding: Boolean = false,
)
