package ride.chat.viewmodel

import chat.message.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessagesMapper(
    private val downstream: FlowCollector<List<ChatMessage>>,
    private val viewModel: RideChatViewModel,
) : FlowCollector<List<ChatMessage>> {
    /**
     * Emits one filtered list per upstream list, even when filtering empties it.
     */
    override suspend fun emit(value: List<ChatMessage>) {
        downstream.emit(viewModel.filterMessagesForRoom(value))
    }
}
