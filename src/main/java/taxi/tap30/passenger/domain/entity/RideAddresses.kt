/*
 * Text addresses of a ride: one origin and a list of destinations.
 */
package taxi.tap30.passenger.domain.entity

data class RideAddresses(
    val origin: String,
    val destinations: List<String>
)
