/*
 * Shows or cancels the deafness notification through AppNotifier; both calls use one fixed id, so
 * dismiss targets what show posted.
 */
package usecase.notification

import ride.notification.AppNotifier

class DeafnessNotifier(
    private val notificationHandler: AppNotifier,
) {
    companion object {
        private const val notificationId: Int = 9846
    }

    fun dismiss() {
        notificationHandler.cancel(notificationId)
    }

    fun show(isDeaf: Boolean) {
        notificationHandler.showDeafnessNotification(notificationId, isDeaf)
    }
}
