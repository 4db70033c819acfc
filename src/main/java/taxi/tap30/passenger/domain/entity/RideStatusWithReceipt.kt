/*
 * Combines a required ride with optional extra info and an optional receipt.
 */
package taxi.tap30.passenger.domain.entity

data class RideStatusWithReceipt(
    val ride: Ride,
    val info: RideExtraInfo?,
    val receipt: Receipt?,
)
