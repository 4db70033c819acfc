/*
 * Tracks the deletion of one favorite, identified by favoriteId. A confirmation sets the state to
 * Loading, runs the removal use case on the IO dispatcher, then stores either Success or a Failure
 * with a parsed message. The UI observes removingFavorite and calls errorsShown after displaying
 * an error.
 */
package favorite.ui.delete

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.favorite2.RemoveFavoriteUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import app.utils.clearErrors
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteFavoriteViewModel(
    val favoriteId: Int,
    private val removeFavorite: RemoveFavoriteUseCase<Int>,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<DeleteFavoriteViewModel.State>(State(), coroutineDispatcherProvider) {

    fun removeConfirmed() {
        // Returns early while a removal is already Loading, so repeated confirms do not start
        // another request.
        if (currentState.removingFavorite is Loading) {
            return
        }

        launch {
            applyState {
                copy(removingFavorite = Loading)
            }

            // Exceptions thrown by the use case become the onFailure branch instead of escaping
            // the coroutine.
            runCatching {
                withContext(ioDispatcher()) {
                    // The use case runs in the scope of the launching coroutine
                    removeFavorite.execute(favoriteId, this@launch)
                }
            }.fold(
                onSuccess = {
                    applyState {
                        copy(removingFavorite = Success(Unit))
                    }
                },
                onFailure = { e ->
                    applyState {
                        // Keeps the throwable together with the message from errorParser for the
                        // UI to show.
                        copy(removingFavorite = Failure(e, errorParser.parse(e)))
                    }
                }
            )
        }
    }

    /**
     * Applies clearErrors to the current resource once the UI has shown the error.
     */
    fun errorsShown() = applyState { copy(removingFavorite = removingFavorite.clearErrors()) }

    /**
     * Starts at Idle, then moves to Loading and ends at Success or Failure.
     */
    data class State(val removingFavorite: Resource<Unit> = Idle)
}
