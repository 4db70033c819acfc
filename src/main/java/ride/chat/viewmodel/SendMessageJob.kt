package ride.chat.viewmodel

import chat.message.ChatMessage
import ir.sollafen.chat.domain.remote.NewMessage

class SendMessageJob(
    private val viewModel: RideChatViewModel,
    private val message: NewMessage,
) {
    /**
     * Posts to viewModel.roomId; any thrown error becomes Result.failure instead of propagating.
     */
    suspend operator fun invoke(): Result<ChatMessage> =
        runCatching {
            viewModel.postChatMessage.execute(
                chat.message.ChatRoomId(viewModel.roomId),
                message,
            )
        }
}
