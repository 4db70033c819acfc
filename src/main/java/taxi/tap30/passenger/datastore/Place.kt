/*
 * Holds a place's short and full address text together with its coordinates as one Serializable
 * value.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class Place(
    val shortAddress: String,
    val address: String,
    val location: Coordinates
) : Serializable
