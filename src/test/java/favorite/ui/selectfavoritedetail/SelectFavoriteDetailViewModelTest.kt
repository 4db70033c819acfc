/*
 * Builds SelectFavoriteDetailViewModel over an in-memory FavoritesRepository2 whose flow already
 * holds a Home and a Work place. The place to save arrives as JSON of a SelectFavoriteDetailNto
 * under "nto" in the SavedStateHandle. The test expects Other to be preselected and the title
 * field to be visible. Typing a title enables save, and saving passes addFavorite a Favorite built
 * from the place's coordinates, its decoded address and the typed title. The remaining
 * dependencies are proxies that answer by method name with null, Unit or an unconfined dispatcher.
 */
package favorite.ui.selectfavoritedetail

import androidx.lifecycle.SavedStateHandle
import app.bellaza.favorite.domain.ApiFavoriteType
import app.bellaza.favorite.domain.Favorite
import app.flags.LatLng
import app.navigation7.UrlSafeCodec
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.route.point.LocationNto
import app.route.point.SelectFavoriteDetailNto
import app.size.ButtonState
import app.testing.awaitOnMainLooper
import app.text4.TextProvider
import dispatchers.DispatcherProvider
import domain.FavoritesRepository2
import favorite.FavoriteTypeUiModel
import favoriteusecase.GetSavedFavoritesFlowUseCase
import favoriteusecase.Navigator2
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A place saved after Home and Work is offered as Other, named and saved. */
@RunWith(RobolectricTestRunner::class)
class SelectFavoriteDetailViewModelTest {

    /**
     * Answers each call by method name alone and ignores the arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun withHomeAndWorkSavedANewPlaceIsNamedAndSavedAsOther() {
        val saved = MutableStateFlow(listOf(
            Favorite(1, LatLng(35.7, 51.4), "Home", "Vanak", ApiFavoriteType.Home),
            Favorite(2, LatLng(35.8, 51.5), "Work", "Tajrish", ApiFavoriteType.Work),
        ))
        val added = mutableListOf<Favorite>()
        val repository = object : FavoritesRepository2 {
            // Records the favorite and returns it unchanged as a success. Editing and removing
            // throw, so either call would fail the test.
            override suspend fun addFavorite(favorite: Favorite) = Result.success(favorite.also { added += it })
            override suspend fun editFavorite(favorite: Favorite) = throw UnsupportedOperationException()
            override fun getFavoritesFlow() = saved
            override suspend fun removeFavorite(id: Long) = throw UnsupportedOperationException()
        }
        // The address is encoded with UrlSafeCodec as a route would carry it. The saved favorite
        // must hold it decoded again.
        val place = SelectFavoriteDetailNto(LocationNto(35.75, 51.41), UrlSafeCodec.encodeSafeString("Valiasr St."), null)
        val viewModel = SelectFavoriteDetailViewModel(
            GetSavedFavoritesFlowUseCase(repository),
            Navigator2(repository),
            fake<ValueLoader> { null },
            fake<ActionExecutor> { Unit },
            fake<TextProvider> { null },
            SavedStateHandle(mapOf("nto" to Json.encodeToString(place))),
            fake<DispatcherProvider> { Dispatchers.Unconfined },
        )
        assertTrue(awaitOnMainLooper { viewModel.currentState.favoriteTypeButtons.isNotEmpty() })
        // Exactly one type button is selected, and it is Other.
        assertEquals(listOf(FavoriteTypeUiModel.Other), viewModel.currentState.favoriteTypeButtons.filter { it.isSelected }.map { it.type })
        assertTrue(viewModel.currentState.favoriteAddressTitleUiModel.isVisible)

        viewModel.addressTitleTextChanged("Gym")
        // The test waits for save to be enabled by the title before clicking it.
        assertTrue(awaitOnMainLooper { viewModel.currentState.saveButtonState == ButtonState.EnabledState })
        viewModel.saveClicked()
        assertTrue(awaitOnMainLooper { added.isNotEmpty() })

        // A new favorite gets id 0. The coordinates come from the route, "Gym" from the typed
        // title, and the address is decoded.
        assertEquals(listOf(Favorite(0, LatLng(35.75, 51.41), "Gym", "Valiasr St.", ApiFavoriteType.Other)), added)
    }
}
