package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

/**
 * This is used for both origin and destination
 */
@Keep
data class SmartPlaceNto(
    val title: String?,
    val address: String,
    val shortAddress: String,
    val location: CoordinatesNto,
    val mapTitle: String
) : Serializable
