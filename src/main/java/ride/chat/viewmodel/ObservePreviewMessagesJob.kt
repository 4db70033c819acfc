package ride.chat.viewmodel

class ObservePreviewMessagesJob(
    private val viewModel: RideChatViewModel,
) {
    /**
     * Suspends until the preview flow completes or the caller is cancelled.
     */
    suspend operator fun invoke() {
        viewModel.previewMessages.execute(chat.message.ChatRoomId(viewModel.roomId)).collect(MessagesListCollector(viewModel))
    }
}
