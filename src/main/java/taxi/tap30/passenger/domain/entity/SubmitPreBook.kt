/*
 * Groups the inputs for a pre-booking: the origin, an ordered list of destinations, the reserved
 * time, the service key and the passenger count.
 */
package taxi.tap30.passenger.domain.entity

data class SubmitPreBook(val origin: Place,
                         val destinations: List<Place>,
                         val reservedTime: Long,
                         val serviceKey: String,
                         val numberOfPassenger: Int)
