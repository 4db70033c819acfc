/*
 * Loads one inbox message's detail and, as a side effect, records that message as read and then
 * signals that notifications changed.
 */
package taxi.tap30.passenger.feature.inbox.usecase

import app.messages.MessageReader
import inbox.InboxApi
import notifications.NotificationsRepository
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class GetInboxMessageDetails(
    private val inboxRepository: InboxApi,
    private val inboxDataStore: MessageReader,
    private val notificationDataStore: NotificationsRepository,
) {
    suspend fun getDetails(
        messageId: String
    ): InboxMessageDetail {

        // The fetch comes first, so if it throws, the message is not marked read and no change is
        // signalled.
        val details = inboxRepository.getInboxDetails(messageId)
        inboxDataStore.readMessage(messageId)
        notificationDataStore.notificationsChanged()

        return details
    }
}
