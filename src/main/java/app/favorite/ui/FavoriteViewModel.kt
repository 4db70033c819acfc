/*
 * Drives the favorites screen. At construction it starts collecting the saved-favorites flow on
 * the IO dispatcher, and each emission rebuilds both the saved list shown and the favorite types
 * the user may still add. Click handlers emit one-shot navigation actions through applyAction. An
 * add click also launches a coroutine that logs the click, but only when the loaded logs config
 * enables it. Each emission updates state in two separate applyState calls: types first, then
 * favorites.
 */
package app.favorite.ui

import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.navigation7.UrlSafeCodec
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.route.point.FavoriteDetailNto
import app.route.point.MapAndSearchNto
import app.route.point.toLocationNto
import app.text4.TextProvider
import m2.BaseViewModel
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

/**
 * ViewModel for the Favorites screen.
 *
 * User actions are logged through [ActionExecutor], filtered by the AppLogsConfig loaded via [ValueLoader].
 */
class FavoriteViewModel(
    private val getSavedFavoritesFlowUseCase: GetSavedFavoritesFlowUseCase,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<FavoriteViewModel.State, FavoriteViewModel.Action>(State(), coroutineDispatcherProvider) {

    /**
     * Collection starts here and runs for the lifetime of viewModelScope, so a second call to
     * observeSavedFavorites would start a second, parallel collector.
     */
    init {
        observeSavedFavorites()
    }

    /**
     * Both lists start empty, so the screen shows no favorites and no addable types until the flow
     * first emits.
     */
    data class State(
        val favoriteTypesUserCanAdd: ImmutableList<FavoriteTypeUiModel> = persistentListOf(),
        val savedFavorites: ImmutableList<FavoriteUiModel> = persistentListOf(),
    )

    sealed class Action {
        data class NavigateToMapAndSearch(val calmeVexNto: MapAndSearchNto) : Action()
        data class NavigateToFavoriteDetail(val favoriteDetailNto: FavoriteDetailNto) : Action()
        data object PopBack : Action()
    }

    /**
     * Logs a client-side action.
     * Called when user performs actions on the Favorites screen.
     */
    private suspend fun logAction(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    /**
     * Loads the last AppLogsConfig.
     * This config determines which action types should be logged.
     */
    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Checks if AddFavoriteClick logging is enabled based on the saved AppLogsConfig.
     * Returns true only if addFavoriteClick.enable is true.
     */
    private suspend fun canLogAddFavoriteClick(): Boolean {
        val appLogsConfig = getLastAppLogsConfig()
        // A null config, a null addFavoriteClick or enable set to false all give false, so logging
        // stays off unless the flag is explicitly true.
        return appLogsConfig?.addFavoriteClick?.enable == true
    }

    /**
     * Loads the active trip ID if available.
     * Returns empty string if no active trip exists.
     */
    private fun loadActiveTripId(): String {
        return getActiveTripIdUseCase.execute() ?: ""
    }

    /**
     * Logs an AddFavoriteClickData action when user clicks add favorite.
     * Only logs if AppLogsConfig has addFavoriteClick.enable = true.
     */
    private fun logAddFavoriteClick(type: FavoriteTypeUiModel) {
        // The coroutine runs apart from the caller, so addFavoriteClicked has already emitted its
        // navigation action before the config is loaded and the log is written.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogAddFavoriteClick()) {
                val clientSideData = ClientSideData(
                    actionLogType = ActionLogType.TYPE_ADD_FAVORITE_CLICK,
                    addFavoriteClickData = AddFavoriteClickData(
                        tripId = loadActiveTripId(),
                        type = FavoriteTypeMapper.toFavoriteTypeData(type),
                        place = AddFavoriteClickPlace.ADD_FAVORITE_CLICK_PLACE_FROM_FAVORITES_COMPONENT,
                    ),
                )
                logAction(clientSideData = clientSideData)
            }
        }
    }

    fun observeSavedFavorites() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each emission replaces the whole saved list rather than merging it with earlier
            // ones.
            getSavedFavoritesFlowUseCase.execute().collect { domainFavorites ->
                updateSavedFavorites(domainFavorites)
                // This is the second state update for the same emission, so an observer may
                // briefly see the new addable types next to the old favorites list.
                applyState {
                    copy(
                        savedFavorites = domainFavorites
                            .map {
                                FavoriteUiMapper.toFavoriteUiModel(it)
                            }
                            .toImmutableList(),
                    )
                }
            }
        }
    }

    fun updateSavedFavorites(savedFavorites: List<Favorite>) {
        applyState {
            applyFavoriteTypesState(
                state = this,
                savedFavorites = savedFavorites,
            )
        }
    }

    private fun applyFavoriteTypesState(
        state: State,
        savedFavorites: List<Favorite>,
    ): State {
        return state.copy(
            favoriteTypesUserCanAdd = getAvailableFavoriteTypes(
                savedFavorites = savedFavorites,
            ).toImmutableList(),
        )
    }

    /**
     * Keeps entries in declaration order. If one saved favorite maps to a given entry, that entry
     * is dropped, and an empty saved list returns every entry. Other is always kept, so more than
     * one Other favorite can be added.
     */
    fun getAvailableFavoriteTypes(savedFavorites: List<Favorite>): List<FavoriteTypeUiModel> {
        return FavoriteTypeUiModel.entries
            .toList()
            .filter {
                // find scans every saved favorite for each entry, so the cost grows with the entry
                // count times the favorites count.
                it == FavoriteTypeUiModel.Other || savedFavorites.find { savedFavorite -> savedFavorite.type == FavoriteTypeMapper.toFavoriteType(it) } == null
            }
    }

    fun addFavoriteClicked(favoriteTypeUiModel: FavoriteTypeUiModel) {
        // The type is passed as the enum name string, and favoriteId is null because no existing
        // favorite is involved in adding.
        applyAction(
            Action.NavigateToMapAndSearch(
                calmeVexNto = MapAndSearchNto(
                    type = favoriteTypeUiModel.name,
                    favoriteId = null,
                ),
            ),
        )
        // Called after the action is emitted, and it returns at once, so logging never delays
        // navigation.
        logAddFavoriteClick(type = favoriteTypeUiModel)
    }

    fun favoriteClicked(favorite: FavoriteUiModel) {
        // Title and address are encoded with UrlSafeCodec before being placed in the navigation
        // object, while id and type name are passed unchanged.
        applyAction(
            Action.NavigateToFavoriteDetail(
                favoriteDetailNto = FavoriteDetailNto(
                    id = favorite.id,
                    location = favorite.location.toLocationNto(),
                    title = UrlSafeCodec.encodeSafeString(favorite.title),
                    address = UrlSafeCodec.encodeSafeString(favorite.address),
                    type = favorite.type.name,
                ),
            ),
        )
    }

    fun backClicked() {
        // Unlike the other handlers, PopBack is emitted from a launched coroutine, so it is
        // applied asynchronously rather than during this call.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyAction(Action.PopBack)
        }
    }
}
