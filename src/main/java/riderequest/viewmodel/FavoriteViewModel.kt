/*
 * Holds the rider's favourite locations as immutable screen state and also works out a fixed sheet
 * peek height. Creating the view model starts two coroutines: a one-off fetch through the use case
 * on the IO dispatcher, and a long-lived collection of the repository's favourites flow. Every
 * emission from that flow replaces State.favorites as a whole, so the list is never merged.
 */
package riderequest.viewmodel

import account3.FavoritesRepository
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.selectlocation.MapSheetHeight
import app.architecture.StatefulFlowViewModel
import app.favorites3.FetchListUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import taxi.tap30.Favorite
import taxi.tap30.SmartLocation

@Stable
class FavoriteViewModel(
    private val favoriteDataStore: FavoritesRepository,
    private val getFavoriteListUseCase: FetchListUseCase<Favorite>,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<FavoriteViewModel.State>(
    initialState = FavoriteViewModel.State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    /**
     * fetchFavorites only launches its coroutine, so loadFavorites starts collecting straight away
     * without waiting for the fetch to end.
     */
    init {
        fetchFavorites()
        loadFavorites()
    }

    private fun fetchFavorites() {
        viewModelScope.launch(ioDispatcher()) {
          // A fetch failure is only printed, so the state keeps whatever the repository flow last
          // emitted.
          runCatching {
              getFavoriteListUseCase.execute(
                  false,
                  viewModelScope,
              )
          }.onFailure { it.printStackTrace() }
        }
    }

    private fun loadFavorites() {
        launch {
            execute {
                favoriteDataStore.favorites().collectSafely {
                    updateFavorites(list = it)
                }
            }
        }
    }

    data class State(
        val favorites: ImmutableList<Favorite> = persistentListOf(),
    )

    /**
     * The list is copied through a new array into a fresh persistent list, so the state never
     * shares the caller's list.
     */
    private fun updateFavorites(list: List<SmartLocation>) = applyState {
        copy(favorites = persistentListOf(*list.toTypedArray()))
    }


    /**
     * The four section heights are added starting from zero dp, so their order does not change the
     * result, and the sum is recomputed on every call.
     */
    fun getSheetPeekHeight(): Dp {
        return listOf(
            MapSheetHeight.ExtraSmallSpacer,
            MapSheetHeight.HeaderHeight,
            MapSheetHeight.SearchBarSheet,
            MapSheetHeight.ExpandedSheetHeight,
        )
            .fold(Dp(0f)) { acc, item -> acc + item.height }
    }


}
