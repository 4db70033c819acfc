/*
 * Sets the visibility of the old and new cancel-ride layouts from a captured cancel state and the
 * ride passed in. Both layouts always get the same value.
 */
package taxi.tap30.passenger.ui.controller.ride

import ridecancel.RideCancelState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import views.ViewExtensions

/**
 * Handler that toggles visibility of the cancel-ride layout based on the
 * current [RideCancelState] and [Ride] status.
 */
internal class RideStatusVisibilityHandler(
    private val cancelState: RideCancelState,
    private val screen: InRideRedesignScreen
) : Function1<Ride, Unit> {
    /**
     * The cancel state is fixed at construction, so later cancel state changes are not seen by
     * this instance.
     */
    override fun invoke(it: Ride) {
        when {
            // A cancelled state wins even when a driver is present, and it hides both layouts.
            cancelState is RideCancelState.Cancelled -> {
                ViewExtensions.setVisible(screen.driverInfoBinding.driverInfoCancelRideLayout, false)
                ViewExtensions.setVisible(screen.driverInfoBinding.newDriverInfoCancelRideLayout, false)
            }
            it.driver != null -> {
                // Shown only while a driver is assigned or has arrived. For example, a ride with a
                // driver and status DRIVER_ARRIVED shows both layouts, and any other status hides
                // them.
                val isActive = it.status in listOf(RideStatus.DRIVER_ASSIGNED, RideStatus.DRIVER_ARRIVED)
                ViewExtensions.setVisible(screen.driverInfoBinding.driverInfoCancelRideLayout, isActive)
                ViewExtensions.setVisible(screen.driverInfoBinding.newDriverInfoCancelRideLayout, isActive)
            }
            else -> {
                // With no driver on the ride, there is nothing to cancel from this panel.
                ViewExtensions.setVisible(screen.driverInfoBinding.driverInfoCancelRideLayout, false)
                ViewExtensions.setVisible(screen.driverInfoBinding.newDriverInfoCancelRideLayout, false)
            }
        }
    }
}
