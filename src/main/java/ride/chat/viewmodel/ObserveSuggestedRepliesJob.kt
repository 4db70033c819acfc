package ride.chat.viewmodel

class ObserveSuggestedRepliesJob(
    private val viewModel: RideChatViewModel,
) {
    /**
     * Suspends while the suggestion flow for this room is collected.
     */
    suspend operator fun invoke() {
        viewModel.getRideChatSuggestedReplies.execute(
            roomId = chat.message.ChatRoomId(viewModel.roomId),
        ).collect(SuggestedRepliesCollector(viewModel))
    }
}
