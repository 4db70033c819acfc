/*
 * Describes a reserved ride: an id, an origin Place, an ordered list of destination Places, the
 * reserved time and an estimated price.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class Prebook(
    val id: String,
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val estimatedPrice: EstimatedPrice
) : Serializable {
    /**
     * Wraps only a reservation time and, unlike Prebook, does not implement Serializable.
     */
    @Keep
    data class Reservation(val time: TimeEpoch)
}
