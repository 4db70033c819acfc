package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so every field type, including rules, must stay serializable.
 */
@Keep
data class RidePreviewServiceGuide(
    @SerializedName("title") val title: String,
    @SerializedName("rules") val rules: List<String>,
    @SerializedName("insuranceNote") val insuranceNote: String? = null
) : Serializable
