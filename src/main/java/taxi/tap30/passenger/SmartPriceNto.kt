/*
 * Serializable price holding passenger share, discount and an optional passenger count.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SmartPriceNto(
    val passengerShare: Long,
    val discount: Long,
    val numberOfPassengers: Int?
) : Serializable
