/*
 * Holds optional timing values for a ride; every field may be null.
 */
package ride.presentation

data class RideStatusParams(
    val driverArrivalEstimation: Int?,
    val arrivalTime: Long?,
    val driverWaitingTime: Long?,
    val pickUpEndTime: Long?
)
