package ride.chat.viewmodel

import chat.message.GetMessagesResponse as MessagePage

class ApplyPreviousMessagesState(
    private val page: MessagePage,
) : (RideChatViewModel.State) -> RideChatViewModel.State {
    /**
     * Only hasPreviousPage changes; nothing else from the page enters state.
     */
    override fun invoke(oldState: RideChatViewModel.State): RideChatViewModel.State =
        oldState
            .copy(
                hasPreviousPage = page.hasPrevious,
            )
}
