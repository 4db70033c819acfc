/*
 * Keeps an immutable list of favorites, fetched once at construction and again each time
 * loadFavorites is called.
 */
package taxi.tap30.passenger.ui.editdestination

import app.dispatch.CoroutineDispatcherProvider
import app.favorites3.FetchListUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.architecture.StatefulFlowViewModel
import taxi.tap30.Favorite

internal class FavoriteListViewModel(private val getFavoriteListUseCase: FetchListUseCase<Favorite>, coroutineDispatcherProvider: CoroutineDispatcherProvider) : StatefulFlowViewModel<FavoriteListViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(val favorites: ImmutableList<Favorite> = persistentListOf())


    /**
     * The fetch starts here, so favorites stays empty until the first load finishes.
     */
    init {
        loadFavorites()
    }

    /**
     * Inside launch and execute, calls the use case with false and the launching scope, then
     * copies the result into a new persistent list before storing it in state.
     */
    fun loadFavorites() {
        launch {
            execute {
                val favorites = getFavoriteListUseCase.execute(false, this@launch)
                applyState { copy(favorites = persistentListOf(*favorites.toTypedArray())) }
            }
        }
    }
}
