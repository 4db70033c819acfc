/*
 * Ticket with a status, creation time and comments; only seen is var, so it can change in place.
 */
package taxi.tap30.passenger.domain.entity

data class Ticket(
    val id: String,
    val title: String,
    val status: Status,
    val createdAt: TimeEpoch,
    var seen: Boolean,
    val comments: List<Comment>,
    val body: String
)
