package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.QuateVikReminder

/**
 * Forwards each reminder list to the screen as is, including an empty list.
 */
class ShareRemindersListener(private val screen: LegacyInRideScreen) :
    (List<QuateVikReminder>) -> Unit {
    override fun invoke(it: List<QuateVikReminder>) {
        screen.setShareReminderVisible(it)
    }
}
