/*
 * Decides on each ride update whether the screen's old and new cancel-ride layouts on the
 * driver-info binding are shown, and always sets the two layouts to the same visibility.
 */
package taxi.tap30.passenger.ui.controller.ride

import driverinfo.DriverInfoState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import viewutils.setVisible

/** Shows the cancel-ride layouts only while a driver is assigned or has arrived. */
internal class DriverInfoVisibilityCallback(
    private val state: DriverInfoState,
    private val screen: InRideLegacyScreen
) : (Ride) -> Unit {
    override fun invoke(it: Ride) {
        // The state is fixed at construction, so a Hidden state hides both layouts on every later
        // ride, whatever its driver or status.
        if (state is DriverInfoState.Hidden) {
            setVisible(screen.driverInfoBinding.driverInfoCancelRideLayout, false)
            setVisible(screen.driverInfoBinding.newDriverInfoCancelRideLayout, false)
        } else if (it.driver != null) {
            // With a driver present, a status of DRIVER_ARRIVED shows both layouts, while any
            // status other than DRIVER_ASSIGNED or DRIVER_ARRIVED hides them.
            setVisible(
                screen.driverInfoBinding.driverInfoCancelRideLayout,
                listOf(RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED).contains(it.status)
            )
            setVisible(
                screen.driverInfoBinding.newDriverInfoCancelRideLayout,
                listOf(RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED).contains(it.status)
            )
        } else {
            setVisible(screen.driverInfoBinding.driverInfoCancelRideLayout, false)
            setVisible(screen.driverInfoBinding.newDriverInfoCancelRideLayout, false)
        }
    }
}
