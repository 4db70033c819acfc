/*
 * Ride outcome: either Cancelled, or Finished carrying the price as a Long.
 */
package app.ride.uimodel

sealed class RideStatus2 {
    data object Cancelled : RideStatus2()
    data class Finished(val price: Long) : RideStatus2()
}
