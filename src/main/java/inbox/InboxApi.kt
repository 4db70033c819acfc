package inbox

import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/**
 * Kotlin form of InboxApi.java: the inbox source that the use cases read; [RemoteInboxRepository]
 * serves it from the remote API.
 */
interface InboxApi {
    suspend fun getInbox(): List<InboxMessage>

    suspend fun getInboxDetails(messageId: String): InboxMessageDetail
}
