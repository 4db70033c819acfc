/*
 * Builds the trunk suggestion popup content from app config. On creation it reads the config's
 * current value once. If the suggestion popup section exists, the state moves from Idle to Success
 * with a UI model mapped field by field; if any link in that chain is null, the state stays Idle.
 */
package trunksuggestion

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel

class TrunkSuggestionViewModel(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Resource<TrunkSuggestionViewModel.TrunkSuggestionUiModel?>>(
    initialState = Idle,
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    init {
        loadSuggestion()
    }

     /**
      * Only the value present at call time is read, so config that arrives later is seen only if
      * this runs again.
      */
     fun loadSuggestion() {
        getAppConfigUseCase.execute().value?.serviceOptions?.needTrunk?.suggestionPopup?.let { config ->
            applyState {
                Success(
                    TrunkSuggestionUiModel(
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
     * The deny text is filled from the config's rejectButtonText, so the naming differs between
     * the two layers.
     */
    data class TrunkSuggestionUiModel(
        val imageUrl: String,
        val title: String,
        val description: String,
        val acceptTrunkServiceButtonText: String,
        val denyTrunkServiceButtonText: String,
    )
}
