package notification

import ride.notification.PushNotificationRepository
import taxi.tap30.passenger.data.PushNotificationStatus

/**
 * Reports a push message's status (shown, opened) to the server; a failed report is dropped.
 */
class PushNotificationUseCase(private val pushNotificationRepository: PushNotificationRepository) {
    suspend fun execute(messageId: String, status: PushNotificationStatus) {
        runCatching { pushNotificationRepository.updatePushNotificationStatus(messageId, status) }
    }
}
