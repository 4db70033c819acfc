package ride.chat.viewmodel

import chat.message.SuggestedReply
import kotlinx.coroutines.flow.FlowCollector

class SuggestedRepliesCollector(
    private val viewModel: RideChatViewModel,
) : FlowCollector<List<SuggestedReply>> {
    /**
     * Each emission replaces the whole suggestion list; an empty list clears it.
     */
    override suspend fun emit(value: List<SuggestedReply>) {
        viewModel.applyState(ApplySuggestedRepliesState(value))
    }
}
