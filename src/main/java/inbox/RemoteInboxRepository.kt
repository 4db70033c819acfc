/*
 * Fetches the inbox list and per-message details from the remote API, unwrapping each response's
 * data payload.
 */
package inbox

import inbox.api.InboxApi
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/**
 * [InboxRepository] backed by the remote [InboxApi].
 *
 * Message details are cached in memory by message id.
 */
class RemoteInboxRepository(
    private val inboxApi: InboxApi,
) : InboxRepository {

    private val detailsCache = mutableMapOf<String, InboxMessageDetail>()

    /**
     * The list is never cached, so each call makes a fresh request.
     */
    override suspend fun getInbox(): List<InboxMessage> = inboxApi.getInboxMessages()
        .data
        .messages

    override suspend fun getInboxDetails(messageId: String): InboxMessageDetail {
        return detailsCache.getOrElse(messageId) {
            // Runs only on a cache miss; the apply stores the result, so a request that throws
            // leaves nothing cached.
            inboxApi.getInboxMessages(messageId)
                .data
                .message
                .apply { detailsCache[messageId] = this }
        }
    }
}
