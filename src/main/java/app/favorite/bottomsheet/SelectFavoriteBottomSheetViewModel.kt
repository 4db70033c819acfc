/*
 * Loads the selectable favorite types from a use case and exposes them as observable state for the
 * bottom sheet. Loading starts in init on the IO dispatcher, and the result replaces
 * selectableTypes in the state.
 */
package app.favorite.bottomsheet

import app.dispatch.CoroutineDispatcherProvider
import app.favorite4.GetSelectableFavoritesUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.FavoriteType

class SelectFavoriteBottomSheetViewModel(
    private val getSelectableFavoritesUseCase: GetSelectableFavoritesUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    StatefulFlowViewModel<SelectFavoriteBottomSheetViewModel.FavoriteRowButtonState>(
        FavoriteRowButtonState(),
        coroutineDispatcherProvider
    ) {

    init {
        getSelectableFavorites()
    }

    fun getSelectableFavorites() {
        launch(coroutineDispatcherProvider.ioDispatcher()) {
            execute {
                val favorites: List<FavoriteType> = getSelectableFavoritesUseCase.execute(this)
                applyState {
                    // Copies the result into a persistent list. An empty result gives an empty
                    // list, unlike the initial null that means nothing has loaded yet.
                    copy(selectableTypes = persistentListOf(*favorites.toTypedArray()))
                }
            }
        }
    }

    data class FavoriteRowButtonState(
        val selectableTypes: ImmutableList<FavoriteType>? = null
    )
}
