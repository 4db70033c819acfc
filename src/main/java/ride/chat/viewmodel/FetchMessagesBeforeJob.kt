package ride.chat.viewmodel

import chat.message.GetMessagesResponse as MessagePage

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
                roomId = viewModel.roomId,
                messageId = beforeMessageId,
            )
        }
}
