/*
 * Immutable value holding a driver's nps number, vehicle model and picture URL.
 */
package app.intercity.bid2

data class IntercityBidDriver(
    val nps: Float,
    val vehicleModel: String,
    val profilePictureUrl: String,
)
