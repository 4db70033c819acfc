package app.state4

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.model.InAppNotification

/**
 * Kotlin form of InAppNotificationStore.java. The flow holds null while no notification is
 * pending.
 */
interface InAppNotificationStore {
    val notificationFlow: StateFlow<InAppNotification?>

    /**
     * Takes no argument, so it acts on whatever the notification flow currently holds.
     */
    fun notificationConsumed()
}
