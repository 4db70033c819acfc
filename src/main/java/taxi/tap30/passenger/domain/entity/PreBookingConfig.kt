/*
 * Groups an enable flag, three integer settings and a nullable cancellation fee, where null means
 * no fee value is given.
 */
package taxi.tap30.passenger.domain.entity

data class PreBookingConfig(
    val enable: Boolean,
    val noticeSince: Int,
    val availableFrom: Int,
    val availableUntil: Int,
    val cancellationFee: Int?
)
