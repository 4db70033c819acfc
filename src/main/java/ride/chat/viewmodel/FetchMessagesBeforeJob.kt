package ride.chat.viewmodel

import chat.message.ChatRoomId
import chat.message.GetMessagesResponse as MessagePage
import chat.message.MessageId

class FetchMessagesBeforeJob(
    private val viewModel: RideChatViewModel,
    private val beforeMessageId: String,
) {
    /**
     * Failures, including cancellation, come back as Result.failure rather than being thrown.
     */
    suspend operator fun invoke(): Result<MessagePage> =
        runCatching {
            viewModel.getChatMessages.getMessagesBefore(
                roomId = ChatRoomId(viewModel.roomId),
                messageId = MessageId(beforeMessageId),
            )
        }
}
