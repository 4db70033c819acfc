package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a feature config
 * @param isEnable Whether the feature is enabled or not
 */
@Keep
data class FeatureConfig(@SerializedName("isEnabled") val isEnable: Boolean) : Serializable
