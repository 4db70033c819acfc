/*
 * Immutable ride snapshot: addresses, price, progress and a driver-not-found flag.
 */
package taxi.tap30.passenger.domain.entity

data class SollaNiaInfo(
    val description: String,
    val originAddress: String,
    val destinationAddress: String,
    val ridePrice: Long,
    val progress: Float,
    val driverNotFound: Boolean,
)
