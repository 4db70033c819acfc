/*
 * Cancellation reasons for a ride, plus a warning that may be null.
 */
package taxi.tap30.passenger.domain.entity

data class RideCancellation(
	val reasons: List<CancellationReason>,
	val warning: CancellationWarning?
)
