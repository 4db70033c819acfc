package ride.chat.viewmodel

import chat.message.SuggestedReply

/**
 * Only suggestedReplies changes; every other field is carried over from oldState.
 */
class ApplySuggestedRepliesState(
    private val suggestedReplies: List<SuggestedReply>,
) : (RideChatViewModel.State) -> RideChatViewModel.State {
    override fun invoke(oldState: RideChatViewModel.State): RideChatViewModel.State =
        oldState.copy(suggestedReplies = suggestedReplies)
}
