/*
 * Holds one past ride's summary; since it is java.io.Serializable, each field's type must also be
 * serializable for serialization to succeed.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class RideHistory(
    val id: RideId,
    val origin: Place,
    val destinations: List<Place>,
    val serviceKey: String,
    val createdAt: TimeEpoch,
    val passengerShare: Long,
    val status: RideStatus
) : Serializable
