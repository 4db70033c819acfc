package app.ride8

import app.state4.InAppNotificationStore

class InAppNotificationConsumer(
    private val inAppNotificationRepo: InAppNotificationStore,
) {

    /**
     *  Marks the in-app notification in [InAppNotificationStore] as consumed.
     */
    fun execute() {
        // This compiles only because notificationConsumed returns Unit, matching this method's
        // type.
        return inAppNotificationRepo.notificationConsumed()
    }
}
