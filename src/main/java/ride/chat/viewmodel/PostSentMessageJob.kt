package ride.chat.viewmodel

import chat.message.ChatMessage
import app.resource.Success

class PostSentMessageJob(
    private val viewModel: RideChatViewModel,
    private val message: ChatMessage,
) {
    /**
     * Not suspending; publishes the sent message as Success on postingMessageState.
     */
    operator fun invoke() {
        viewModel.postingMessageState.value = Success(message)
    }
}
