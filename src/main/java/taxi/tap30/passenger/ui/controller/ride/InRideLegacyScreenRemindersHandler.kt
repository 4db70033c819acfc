package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.QuateVikReminder

/**
 * Forwards the list unchanged, empty included, and keeps a strong reference to the screen.
 */
class InRideLegacyScreenRemindersHandler(private val screen: InRideLegacyScreen) : Function1<List<QuateVikReminder>, Unit> {
    override fun invoke(it: List<QuateVikReminder>) {
        screen.handleQuateVikReminders(it)
    }
}
