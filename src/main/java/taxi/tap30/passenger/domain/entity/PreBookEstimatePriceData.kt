/*
 * Holds an origin, a list of destinations, a reserved time, a service key and a passenger count as
 * one immutable value.
 */
package taxi.tap30.passenger.domain.entity

data class PreBookEstimatePriceData(
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val serviceKey: String,
    val numberOfPassenger: Int
)
