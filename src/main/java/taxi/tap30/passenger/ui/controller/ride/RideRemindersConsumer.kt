/*
 * Forwards each reminders list it receives, empty lists included, unchanged to the screen's
 * showShareRideReminders.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.ShareRideReminder

/**
 * Hands the share-ride reminders on to [InRideRedesignScreen].
 */
internal class RideRemindersConsumer(
    private val screen: InRideRedesignScreen,
) : (
    List<ShareRideReminder>,
) -> Unit {
    override fun invoke(reminders: List<ShareRideReminder>) {
        screen.showShareRideReminders(reminders)
    }
}
