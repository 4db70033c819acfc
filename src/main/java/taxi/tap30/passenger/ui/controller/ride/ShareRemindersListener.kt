/*
 * Callback that passes each received list of share-ride reminders straight to the screen's
 * setShareReminderVisible.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.ShareRideReminder

class ShareRemindersListener(private val screen: LegacyInRideScreen) :
    (List<ShareRideReminder>) -> Unit {
    override fun invoke(it: List<ShareRideReminder>) {
        screen.setShareReminderVisible(it)
    }
}
