/*
 * Groups the notification events attached to one route step, keyed by that step's index.
 */
package navigation.guidance

import app.navigation6.NotificationEvent

data class StepNotification(val stepIndex: Int, val notificationEvent: List<NotificationEvent>) {
    companion object {
        val mock = StepNotification(0, listOf())
    }
}
