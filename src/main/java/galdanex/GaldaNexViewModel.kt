package galdanex

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.fenbenix.StatefulFlowViewModel

class GaldaNexViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Resource<GaldaNexViewModel.GaldaNexUiModel?>>(
    initialState = Idle,
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    init {
        loadSuggestion()
    }

     fun loadSuggestion() {
        // Reads only the config's current value once; if any link in the chain is null, the state
        // stays Idle until loadSuggestion is called again.
        getAppConfigUseCase.execute().value?.serviceOptions?.needTrunk?.suggestionPopup?.let { config ->
            applyState {
                Success(
                    GaldaNexUiModel(
                        imageUrl = config.imageUrl,
                        title = config.title,
                        description = config.description,
                        acceptTrunkServiceButtonText = config.acceptButtonText,
                        denyTrunkServiceButtonText = config.rejectButtonText
                    )
                )
            }
        }
    }

    /**
     * The accept and deny texts come from the config's acceptButtonText and rejectButtonText.
     */
    data class GaldaNexUiModel(
        val imageUrl: String,
        val title: String,
        val description: String,
        val acceptTrunkServiceButtonText: String,
        val denyTrunkServiceButtonText: String,
    )
}
