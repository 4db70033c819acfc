package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Forwards the list unchanged, empty included, and keeps a strong reference to the screen.
 */
class InRideLegacyScreenRemindersHandler(private val screen: InRideLegacyScreen) : Function1<List<ShareRideReminder>, Unit> {
    override fun invoke(it: List<ShareRideReminder>) {
        screen.handleShareRideReminders(it)
    }
}
