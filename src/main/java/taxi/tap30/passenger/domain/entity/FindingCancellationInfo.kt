/*
 * Pairs a required cancellation warning with an optional early give-up warning, which is null by
 * default.
 */
package taxi.tap30.passenger.domain.entity

data class FindingCancellationInfo(
    val warning: FindingCancellationWarning,
    val earlyGiveUpWarning: FindingEarlyGiveUpWarning? = null
)
