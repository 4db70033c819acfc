/*
 * Mirrors this room's messages from getMessagesFlow into the view model state. MessagesCollector
 * filters each list to the room and wraps it as a LoadedState, whose paging data comes from the
 * current state, not from the flow.
 */
package ride.chat.viewmodel

import app.paging.LoadedState
import chat.message.ChatMessage
import chat.message.ChatRoomId
import kotlinx.coroutines.flow.FlowCollector

class ObserveMessagesOnBg(
    private val viewModel: RideChatViewModel,
) {
    /**
     * Suspends while this room's message flow is collected; every emission replaces the shown list.
     */
    suspend operator fun invoke() {
        viewModel.getChatMessages.getMessagesFlow(ChatRoomId(viewModel.roomId))
            .collect(MessagesCollector(viewModel))
    }
}

class MessagesCollector(
    private val viewModel: RideChatViewModel,
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        val roomMessages = viewModel.filterMessagesForRoom(value)
        viewModel.applyState {
            // hasNextPage is set only by page loads, so each emission here reuses the current
            // flag.
            copy(
                messages = LoadedState(
                    data = roomMessages,
                    hasMore = hasNextPage,
                    page = messages.page,
                    limit = messages.limit,
                ),
            )
        }
    }
}
