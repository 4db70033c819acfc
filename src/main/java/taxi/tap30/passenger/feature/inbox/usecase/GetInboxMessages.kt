/*
 * Builds the inbox list from a single API fetch, marking as seen any message the server already
 * flags or whose id is stored locally as read.
 */
package taxi.tap30.passenger.feature.inbox.usecase

import app.messages.MessageReader
import inbox.InboxApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.feature.inbox.InboxMessage

class GetInboxMessages(
    private val inboxRepository: InboxApi,
    private val inboxDataStore: MessageReader,
) {
    /**
     * combine emits nothing until both sources have emitted, and then emits again on each new set
     * of read ids, reusing the one fetched list.
     */
    fun getInbox(): Flow<List<InboxMessage>> = combine(
        flow { emit(inboxRepository.getInbox()) },
        inboxDataStore.readMessageIds()
    ) { messages, readIds ->

        messages.map { message ->
            message.copy(seen = message.seen || message.id in readIds)
        }
    }
}
