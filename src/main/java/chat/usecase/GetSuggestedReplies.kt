/*
 * Turns a room's message stream into a stream of suggested reply lists, taken from the newest
 * remote or status-update message in each emitted list.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatMessage as Message2
import chat.message.ChatRoomId as RoomId
import chat.message.SuggestedReply
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class GetSuggestedReplies(
    private val repository: ChatRepository
) {
    fun execute(roomId: RoomId): Flow<List<SuggestedReply>> {
        return repository.messages(roomId)
            .transformLatest { messages ->
                when (
                    val lastMessage = messages.lastOrNull {
                        // A list with neither kind emits nothing, so earlier replies stay current;
                        // a newer list cancels work on an older one.
                        it is Message2.Remote || it is Message2.StatusUpdate
                    }
                ) {
                    is Message2.Remote -> emit(lastMessage.suggestedReplies)
                    is Message2.StatusUpdate -> emit(lastMessage.suggestedReplies)
                    else -> {}
                }
            }
    }
}
