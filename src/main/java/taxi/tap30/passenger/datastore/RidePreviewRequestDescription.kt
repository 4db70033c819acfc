package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable itself, since the sealed parent RidePreviewRequestOption does not implement it.
 */
@Keep
data class RidePreviewRequestDescription(
    val title: String,
    val description: String,
    val hint: String,
) : RidePreviewRequestOption(), Serializable
