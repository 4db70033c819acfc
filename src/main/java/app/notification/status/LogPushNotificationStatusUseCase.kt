package app.notification.status

import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ride.notification.PushNotificationRepository
import taxi.tap30.passenger.data.PushNotificationStatus

/**
 * Reports a push message's status (shown, opened) to the server from a background coroutine, so
 * the caller does not wait; a failed report is dropped.
 */
class LogPushNotificationStatusUseCase(
    private val pushNotificationRepository: PushNotificationRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.ioDispatcher())

    fun execute(messageId: String, status: PushNotificationStatus) {
        scope.launch {
            runCatching { pushNotificationRepository.updatePushNotificationStatus(messageId, status) }
        }
    }
}
