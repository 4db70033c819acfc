/*
 * View model for the favorites screen. On creation it collects a flow of saved favorites on the IO
 * dispatcher. Each emission refreshes two state lists: the saved favorites mapped to UI models,
 * and the favorite types the user may still add. Tapping an add button emits a navigation action
 * with the chosen type's name, then starts a separate coroutine that writes an analytics entry
 * only when the logs config enables it.
 */
package app.favorites.ui

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.route.point.MapAndSearchNto
import app.text4.TextProvider
import dispatchers.DispatcherProvider
import favorite.AddFavoriteClickData
import favorite.AddFavoriteClickPlace
import app.bellaza.favorite.domain.Favorite
import favoriteui.FavoriteTypeMapper
import favorite.FavoriteTypeUiModel
import favoriteui.FavoriteUiMapper
import favoriteui.FavoriteUiModel
import favoriteusecase.GetSavedFavoritesFlowUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import m2.BaseViewModel

@Suppress("LongParameterList")
class FavoritesViewModel(
    private val getSavedFavoritesFlowUseCase: GetSavedFavoritesFlowUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    coroutineDispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<FavoritesViewModel.State, FavoritesViewModel.Action>(
        State(),
        coroutineDispatcherProvider,
    ) {
    /**
     * One-off events for the screen; navigation to map-and-search is the only kind.
     */
    sealed class Action {
        data class NavigateToMapAndSearch(val calmeVexNto: MapAndSearchNto) : Action()
    }

    private suspend fun logAction(clientSideData: ClientSideData) =
        addLogActionLoggerUseCase.execute(clientSideData)

    private suspend fun getLastAppLogsConfig() = getLastAppLogsConfigUseCase.execute()

    /**
     * A null config, a missing addFavoriteClick entry or a null enable flag all yield false, so
     * logging happens only when explicitly enabled.
     */
    internal suspend fun canLogAddFavoriteClick() = getLastAppLogsConfig()?.addFavoriteClick?.enable ?: false

    /**
     * With no active trip, the logged click data carries an empty string as the trip id.
     */
    internal fun getActiveTripId() = getActiveTripIdUseCase.execute() ?: ""

    data class State(
        val savedFavorites: ImmutableList<FavoriteUiModel> = persistentListOf(),
        val favoriteTypesUserCanAdd: ImmutableList<FavoriteTypeUiModel> = persistentListOf(),
    )

    companion object {
        /**
         * This order fixes the order of favoriteTypesUserCanAdd, since availableFavoriteTypes
         * walks it front to back.
         */
        val FAVORITES_TYPES_USER_CAN_ADD_ORDERED =
            listOf(
                FavoriteTypeUiModel.Home,
                FavoriteTypeUiModel.Work,
                FavoriteTypeUiModel.Other,
            )
    }

    init {
        // Collection starts as soon as the view model is built. Until the first emission, both
        // state lists keep their empty defaults.
        observeSavedFavorites()
    }

    // Other can always be added; the remaining types only while no saved favorite has them.
    private fun availableFavoriteTypes(list: List<Favorite>) =
        buildList {
            // Example: saved favorites of types Home, Other and Other give [Work, Other]; with no
            // saved favorites the result is [Home, Work, Other].
            FAVORITES_TYPES_USER_CAN_ADD_ORDERED.forEach { favoriteTypeUiModel ->
                val isFavoriteTypeAdded =
                    list.any {
                        it.type == FavoriteTypeMapper.toFavoriteType(favoriteTypeUiModel)
                    }
                if (favoriteTypeUiModel == FavoriteTypeUiModel.Other || !isFavoriteTypeAdded) add(favoriteTypeUiModel)
            }
        }

    private fun logAddFavoriteClick(favoriteTypeUiModel: FavoriteTypeUiModel) {
        // Fire-and-forget: the caller has already emitted navigation and does not wait for this.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogAddFavoriteClick()) {
                logAction(
                    ClientSideData(
                        actionLogType = ActionLogType.TYPE_ADD_FAVORITE_CLICK,
                        addFavoriteClickData =
                            AddFavoriteClickData(
                                getActiveTripId(),
                                FavoriteTypeMapper.toFavoriteTypeData(favoriteTypeUiModel),
                                AddFavoriteClickPlace.ADD_FAVORITE_CLICK_PLACE_FROM_FAVORITES_SCREEN,
                            ),
                    ),
                )
            }
        }
    }
    private fun observeSavedFavorites() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each emission recomputes both lists from the full list, so a deleted Home favorite
            // makes Home addable again.
            getSavedFavoritesFlowUseCase.execute().collect { list ->
                updateSavedFavorites(list)
                applyState {
                    copy(
                        savedFavorites =
                            list.map(FavoriteUiMapper::toFavoriteUiModel).toImmutableList(),
                    )
                }
            }
        }
    }
    /**
     * Changes only favoriteTypesUserCanAdd; savedFavorites is set separately in the collector.
     */
    internal fun updateSavedFavorites(list: List<Favorite>) {
        applyState {
            copy(
                favoriteTypesUserCanAdd = availableFavoriteTypes(list).toImmutableList(),
            )
        }
    }

    fun addFavoriteClicked(favoriteTypeUiModel: FavoriteTypeUiModel) {
        // The map-and-search target gets null as its first argument and the type's name as its
        // second.
        applyAction(Action.NavigateToMapAndSearch(MapAndSearchNto(null, favoriteTypeUiModel.name)))
        logAddFavoriteClick(favoriteTypeUiModel)
    }
}
