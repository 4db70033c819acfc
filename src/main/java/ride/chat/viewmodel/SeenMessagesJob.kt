package ride.chat.viewmodel

import chat.message.ChatMessage
import chat.message.ChatRoomId

class SeenMessagesJob(
    private val viewModel: RideChatViewModel,
    private val messages: List<ChatMessage>,
) {
    suspend operator fun invoke() {
        // The Result is discarded, so a failed mark-as-seen is ignored.
        runCatching {
            viewModel.markChatMessageAsSeen.execute(
                roomId = ChatRoomId(viewModel.roomId),
                messageIds = messages.map { it.id },
            )
        }
    }
}
