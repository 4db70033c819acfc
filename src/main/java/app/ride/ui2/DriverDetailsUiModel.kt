/*
 * Holds a driver's picture URL, full name and a nullable passengerRate for display.
 */
package app.ride.ui2

data class DriverDetailsUiModel(
        val pictureUrl: String,
        val fullName: String,
        val passengerRate: Int?,
)
