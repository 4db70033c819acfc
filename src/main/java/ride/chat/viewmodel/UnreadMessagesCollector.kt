package ride.chat.viewmodel

import chat.message.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessagesCollector(private val viewModel: RideChatViewModel) :
    FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        viewModel.applyState(
            ApplyUnreadMessagesState(
                messages = value,
                viewModel = viewModel,
            ),
        )
        // Marks the room seen only when unread messages exist and the chat is visible and not
        // paused.
        if (
            value.isNotEmpty() &&
            viewModel.chatViewVisible &&
            !viewModel.paused
        ) {
            viewModel.markRoomAsSeenOnce()
        }
    }
}
