/*
 * Pairs the rider's phone number with the driver's waiting time in minutes for a no-show warning.
 */
package ride

data class RiderNoShowUpWarning(
    val riderPhoneNumber: String,
    val driverWaitingTimeInMinutes: Int
)
