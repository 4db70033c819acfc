package inbox.usecase

import app.messages.MessageReader
import inbox.InboxRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.feature.inbox.InboxMessage

/**
 * The inbox is fetched once per collection; messages whose ids were read are marked seen.
 */
class GetInboxMessagesUseCase(
    private val inboxRepository: InboxRepository,
    private val readStore: MessageReader,
) {
    fun getInbox(): Flow<List<InboxMessage>> = combine(
        flow { emit(inboxRepository.getInbox()) },
        readStore.readMessageIds()
    ) { messages, readIds ->
        messages.map { message ->
            message.copy(seen = message.seen || message.id in readIds)
        }
    }
}
