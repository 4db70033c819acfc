/*
 * Wraps the list of penalty appeals, each carrying its own reasons.
 */
package taxi.tap30.passenger.domain.entity

data class PenaltyAppealConfig(
    val data: List<PenaltyAppeal>
)
