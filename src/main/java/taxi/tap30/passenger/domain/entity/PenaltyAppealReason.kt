/*
 * A single appeal reason: a key paired with its text.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyAppealReason(
    val key: String,
    val text: String
)
