package ride.chat.viewmodel

import chat.message.ChatRoomId

class MarkSeenOnBg(
    private val viewModel: RideChatViewModel,
) {
    /**
     * Marks the whole room as seen; a failure comes back as Result.failure.
     */
    suspend operator fun invoke(): Result<Unit> =
        runCatching {
            viewModel.markRoomAsSeen.execute(ChatRoomId(viewModel.roomId))
        }
}
