package ride.chat.viewmodel

class ObserveUnreadMessagesJob(
    private val viewModel: RideChatViewModel,
) {
    suspend operator fun invoke() {
        // Raw unread lists pass through filterMessagesForRoom before reaching the collector.
        UnreadMessagesFlow(
            viewModel.unreadMessages.execute(chat.message.ChatRoomId(viewModel.roomId)),
            viewModel,
        ).collect(UnreadMessagesCollector(viewModel))
    }
}
