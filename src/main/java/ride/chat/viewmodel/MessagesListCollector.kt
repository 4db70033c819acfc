package ride.chat.viewmodel

import chat.message.ChatMessage
import app.resource.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission of the preview flow replaces the preview messages.
 */
class MessagesListCollector(
    private val viewModel: RideChatViewModel,
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        viewModel.applyState { copy(previewMessages = Success(value)) }
    }
}
