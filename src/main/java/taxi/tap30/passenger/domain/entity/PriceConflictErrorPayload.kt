/*
 * Holds expected and current values for both the price and the passenger share.
 */
package taxi.tap30.passenger.domain.entity

data class PriceConflictErrorPayload(
    val expectedPassengerShare: Int,
    val currentPassengerShare: Int,
    val expectedPrice: Int,
    val currentPrice: Int,
)
