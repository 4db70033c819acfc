package ride.chat.viewmodel

import app.resource.Success

class ObserveConfigChanges(
    private val viewModel: RideChatViewModel,
) {
    /**
     * The config is a StateFlow, so the current config arrives at once and every change after it.
     */
    suspend operator fun invoke() {
        viewModel.getChatMessagingConfig.execute().collect { config ->
            viewModel.applyState { copy(config = Success(config)) }
        }
    }
}
