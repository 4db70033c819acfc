package ride.chat.viewmodel

import chat.message.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects upstream, passing every list through UnreadMessagesMapper.
 */
class UnreadMessagesFlow(
    private val upstream: Flow<List<ChatMessage>>,
    private val viewModel: RideChatViewModel,
) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
        upstream.collect(UnreadMessagesMapper(collector, viewModel))
    }
}
