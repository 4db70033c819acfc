/*
 * Value type for a reserved ride: origin, ordered destinations, reserved time and estimated price.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class PreBook(
    val id: String,
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val estimatedPrice: EstimatedPrice,
) : Serializable
