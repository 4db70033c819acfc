/*
 * Runs a screen that confirms removing one saved favorite, whose id comes from a JSON "nto"
 * argument in the saved state. On remove, it puts the button into a loading state and deletes the
 * favorite. It then either shows success and pops back, or shows an error and re-enables the
 * button. Before deleting, it looks the favorite up in the first emission of the saved-favorites
 * flow so its details can go into an analytics entry. That entry is sent only when the latest logs
 * config enables favorite actions, and back and cancel both emit PopBack.
 */
package app.favorite.remove2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.route.point.RemoveFavoriteNto
import app.size.ButtonState
import app.text4.TextProvider
import app.analytics9.toAnalyticsLocation
import dispatchers.DispatcherProvider
import favorite.FavoriteAction
import favorite.FavoriteActionData
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import m2.BaseViewModel
import app.bellaza.favorite.domain.Favorite as Favorite2
import favorite.toFavoriteTypeData
import favoriteusecase.GetSavedFavoritesFlowUseCase
import favoriteusecase.Profile2
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader

class RemoveFavoriteViewModel(
    private val removeFavoriteUseCase: Profile2,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
    private val getSavedFavoritesFlowUseCase: GetSavedFavoritesFlowUseCase,
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<RemoveFavoriteViewModel.State, RemoveFavoriteViewModel.RemoveFavoriteAction>(
    State(), coroutineDispatcherProvider
) {

    /**
     * The !! throws during construction if "nto" is missing, and decoding throws if the JSON does
     * not match RemoveFavoriteNto, so the screen must always be opened with this argument.
     */
    private val encodedArgs = savedStateHandle.get<String>("nto")!!
    private val args: RemoveFavoriteNto =
        Json.Default.decodeFromString(encodedArgs)

    private suspend fun logAction(clientSideData: ClientSideData2) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    private fun getTripId(): String {
        // orEmpty turns a missing trip id into an empty string, so the log entry always gets a
        // string.
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    private suspend fun canLogFavoriteAction(): Boolean {
        // A null config, a null favoriteAction or a disabled flag all mean no logging.
        return getLastAppLogsConfig()?.favoriteAction?.enable ?: false
    }

    fun backClicked() {
        cancelClicked()
    }

    /**
     * Only the first emitted list is checked, and the result is null if the flow ends without
     * emitting or no entry has this id.
     */
    private suspend fun getFavorite(id: Long): Favorite2? {
        return getSavedFavoritesFlowUseCase.execute().firstOrNull()
            ?.firstOrNull { it.id == id }
    }

    fun cancelClicked() {
        applyAction(RemoveFavoriteAction.PopBack)
    }

    private fun logFavoriteRemove(favorite: Favorite2?) {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            val shouldUpdate = canLogFavoriteAction()
            // A favorite that was not found is never logged, even when logging is enabled.
            if (shouldUpdate && favorite != null) {
                val clientSideData = ClientSideData2(
                    actionLogType = ActionLogType2.TYPE_FAVORITE_ACTION,
                    favoriteActionData = FavoriteActionData(
                        favoriteAction = FavoriteAction.FAVORITE_ACTION_DELETE,
                        tripId = getTripId(),
                        id = favorite.id,
                        location = favorite.location.toAnalyticsLocation(),
                        title = favorite.title,
                        address = favorite.address,
                        type = favorite.type.toFavoriteTypeData()
                    )
                )
                logAction(clientSideData)
            }
        }
    }

    fun removeClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            applyState { copy(removeButtonState = ButtonState.LoadingState) }
            val id = args.id
            // Looked up before removal, so the log can carry its title, address and location
            // whatever the saved list holds afterwards.
            val favorite = getFavorite(id)
            val apiResult = removeFavoriteUseCase.execute(id)
            if (apiResult.isSuccess) {
                // Logging runs in its own coroutine, so the success message and pop back do not
                // wait for it.
                logFavoriteRemove(favorite)
                applyAction(RemoveFavoriteAction.ShowSuccessMessage)
                // After success the screen closes with the button left in its loading state.
                cancelClicked()
            } else {
                applyAction(RemoveFavoriteAction.ShowErrorMessage)
                // Re-enabling the button lets the user retry after a failed removal.
                applyState { copy(removeButtonState = ButtonState.EnabledState) }
            }
        }
    }

    data class State(
        val removeButtonState: ButtonState = ButtonState.EnabledState
    )

    sealed class RemoveFavoriteAction {
        data object PopBack : RemoveFavoriteAction()
        data object ShowSuccessMessage : RemoveFavoriteAction()
        data object ShowErrorMessage : RemoveFavoriteAction()
    }

}
