package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable itself, since the sealed parent TorvaVexRequestOption does not implement it.
 */
@Keep
data class TorvaVexRequestDescription(
    val title: String,
    val description: String,
    val hint: String,
) : TorvaVexRequestOption(), Serializable
