/*
 * Pairs an appeal key with its list of keyed reason entries.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyAppeal(
    val key: String,
    val reasons: List<PenaltyAppealReason>
)
