/*
 * Bundles a full name, payment text with its color string, and an integer waiting time.
 */
package taxi.tap30.passenger.domain.entity

data class RateRideInfoViewModel(
    val fullName: String,
    val paymentTextColor: String,
    val paymentText: String,
    val waitingTime: Int
)
