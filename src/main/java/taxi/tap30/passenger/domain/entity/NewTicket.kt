/*
 * Carries the fields for creating a ticket; rideId may be null.
 */
package taxi.tap30.passenger.domain.entity

data class NewTicket(
    val questionId: String,
    val rideId: String?,
    val body: String
)
