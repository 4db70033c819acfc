/*
 * Fetches one inbox message's details, then marks that message as read and tells the notifications
 * repository that notifications changed, and returns the fetched details.
 */
package inbox.usecase

import app.messages.MessageReader
import inbox.InboxRepository
import notifications.NotificationsRepository
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class GetInboxMessageDetailsUseCase(
    private val inboxRepository: InboxRepository,
    private val readStore: MessageReader,
    private val notificationRepository: NotificationsRepository,
) {
    /**
     * Details are fetched first, so a failed fetch leaves the message unread.
     */
    suspend fun getDetails(messageId: String): InboxMessageDetail {
        val details = inboxRepository.getInboxDetails(messageId)
        readStore.readMessage(messageId)
        // Comes after readMessage, so the change is signalled only once the read is recorded.
        notificationRepository.notificationsChanged()
        return details
    }
}
