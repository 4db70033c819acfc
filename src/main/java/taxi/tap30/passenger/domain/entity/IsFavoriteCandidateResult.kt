/*
 * Wraps a single boolean result saying whether the candidate check passed.
 */
package taxi.tap30.passenger.domain.entity

data class IsFavoriteCandidateResult(
    val isCandidate:Boolean
)
