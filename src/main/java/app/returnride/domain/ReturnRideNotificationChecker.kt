package app.returnride.domain

import taxi.tap30.passenger.domain.entity.Ride

/**
 * Decides, for each ride update, whether the return-ride notification is shown.
 */
interface ReturnRideNotificationChecker {
    fun checkToShowNotification(ride: Ride)
}
