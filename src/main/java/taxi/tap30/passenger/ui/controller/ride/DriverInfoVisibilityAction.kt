/*
 * Shows or hides the driver info panel's two cancel-ride layouts for each ride it receives. The
 * decision uses the DriverInfoState fixed at construction, and every branch gives both layouts the
 * same visibility.
 */
package taxi.tap30.passenger.ui.controller.ride

import driverinfo.DriverInfoState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import viewextensions.setVisible

class DriverInfoVisibilityAction(
    private val state: DriverInfoState,
    private val screen: LegacyInRideScreen
) : (Ride) -> Unit {

    override fun invoke(it: Ride) {
        // A Hidden state overrides the ride's contents, so both layouts stay hidden even when a
        // driver is already assigned.
        if (state is DriverInfoState.Hidden) {
            screen.getDriverInfo().driverInfoCancelRideLayout.setVisible(false)
            screen.getDriverInfo().newDriverInfoCancelRideLayout.setVisible(false)
        } else if (it.driver != null) {
            // Visible only while the status is DRIVER_ASSIGNED or DRIVER_ARRIVED; a ride with a
            // driver in any other status hides the layout.
            screen.getDriverInfo().driverInfoCancelRideLayout.setVisible(
                listOf(
                    RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED
                ).contains(it.status)
            )
            screen.getDriverInfo().newDriverInfoCancelRideLayout.setVisible(
                listOf(
                    RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED
                ).contains(
                    it.status
                )
            )
        } else {
            // Without a driver, both layouts are hidden whatever the ride status is.
            screen.getDriverInfo().driverInfoCancelRideLayout.setVisible(false)
            screen.getDriverInfo().newDriverInfoCancelRideLayout.setVisible(false)
        }
    }
}
