package ride.chat.viewmodel

import chat.message.ChatMessage
import app.resource.Idle
import app.resource.Success

class ApplyUnreadMessagesState(
    private val messages: List<ChatMessage>,
    private val viewModel: RideChatViewModel,
) : (RideChatViewModel.State) -> RideChatViewModel.State {
    override fun invoke(oldState: RideChatViewModel.State): RideChatViewModel.State =
        oldState.copy(
            unreadMessagesCount = messages.size,
            lastUnreadMessage =
                messages.lastOrNull()
                    ?.let {
                        // Only a message newer than chatDebounceTimestamp becomes
                        // lastUnreadMessage; an equal or older timestamp, or an empty list, gives
                        // Idle.
                        if (it.createdAt > viewModel.chatDebounceTimestamp) {
                            Success(it)
                        } else {
                            Idle
                        }
                    } ?: Idle,
        )
}
