package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * With no SerializedName here, JSON keys must match these property names exactly.
 */
@Keep
data class RidePreviewWelcomeItem(
    val title: String,
    val description: String,
    val imageUrl: String,
) : Serializable
