/*
 * Turns a JSON-encoded favorite, passed under the "nto" saved-state key, into bottom-sheet state
 * and maps user clicks to one-shot actions. The favorite is decoded in property initializers and
 * then copied into State once in init. Edit and remove actions carry only its id, while back and
 * close both emit HideBottomSheet.
 */
package app.favorite3

import androidx.lifecycle.SavedStateHandle
import m2.BaseViewModel
import app.navigation7.UrlSafeCodec
import app.route.point.FavoriteDetailNto
import app.route.point.MapAndSearchNto
import app.route.point.RemoveFavoriteNto
import dispatchers.DispatcherProvider
import favorite.FavoriteTypeUiModel
import favorite.getFavoriteTypeUiModel
import kotlinx.serialization.json.Json

class FavoriteDetailViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<FavoriteDetailViewModel.State, FavoriteDetailViewModel.Action>(
    initialState = State(),
    dispatcherProvider,
) {
    /**
     * The !! throws during construction if the "nto" argument is missing, so the view model cannot
     * be created without it.
     */
    private val encodedNto: String = savedStateHandle["nto"]!!
    private val favorite: FavoriteDetailNto =
        Json.Default.decodeFromString<FavoriteDetailNto>(encodedNto)
            .let {
                // Title and address are UrlSafeCodec-encoded again inside the JSON, so they are
                // decoded a second time here. Other fields are kept as they are.
                it.copy(
                    title = UrlSafeCodec.decodeSafeString(it.title),
                    address = UrlSafeCodec.decodeSafeString(it.address)
                )
            }

    /**
     * This runs after encodedNto and favorite are set, because initializers and init blocks
     * execute in declaration order.
     */
    init {
        applyStateFromFavorite()
    }

    private fun applyStateFromFavorite() {
        applyState {
            copyWith()
        }
    }

    /**
     * A blank address becomes null, so an address of "  " yields null. A type that
     * getFavoriteTypeUiModel does not map falls back to Other.
     */
    private fun State.copyWith(): State = copy(
        title = favorite.title,
        address = favorite.address.ifBlank { null },
        type = getFavoriteTypeUiModel(favorite.type) ?: FavoriteTypeUiModel.Other,
    )

    fun backClicked() {
        closeClicked()
    }

    fun closeClicked() {
        applyAction(Action.HideBottomSheet)
    }

    fun editClick() {
        applyAction(Action.NavigateToMapAndSearch(MapAndSearchNto(favoriteId = favorite.id, type = null)))
    }

    fun removeClick() {
        applyAction(Action.NavigateToRemoveFavorite(RemoveFavoriteNto(favorite.id)))
    }

    data class State(
        val title: String? = null,
        val address: String? = null,
        val type: FavoriteTypeUiModel = FavoriteTypeUiModel.Other,
    )

    sealed class Action {
        data object HideBottomSheet : Action()
        data class NavigateToRemoveFavorite(val removeFavoriteNto: RemoveFavoriteNto) : Action()
        data class NavigateToMapAndSearch(val calmeVexNto: MapAndSearchNto) : Action()
    }

}
