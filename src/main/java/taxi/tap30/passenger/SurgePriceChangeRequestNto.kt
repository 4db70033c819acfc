/*
 * Serializable request carrying one origin, a list of destination coordinates, a service type
 * string and an integer price.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SurgePriceChangeRequestNto(
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val serviceType: String,
    val price: Int
) : Serializable
