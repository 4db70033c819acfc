/*
 * Tests that FavoriteViewModel follows the saved-favorites flow. It builds UI models for each
 * saved favorite and narrows the favorite types the user can still add. The repository is a proxy
 * that serves only getFavoritesFlow from a MutableStateFlow the test controls. Every other
 * dependency answers a fixed value, and all dispatchers are Unconfined. The test pushes new
 * favorites into the flow and idles the Robolectric main looper before reading the state again.
 */
package app.favorite.ui

import android.os.Looper
import app.bellaza.favorite.domain.ApiFavoriteType
import app.bellaza.favorite.domain.Favorite
import app.flags.LatLng
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.text4.TextProvider
import dispatchers.DispatcherProvider
import domain.FavoritesRepository2
import favorite.FavoriteTypeUiModel
import favoriteui.FavoriteUiModel
import favoriteusecase.GetSavedFavoritesFlowUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteViewModelTest {

    /**
     * Creates a proxy whose answer depends only on the method name and ignores the arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun savedPlacesAreListedAndTheirTypesNoLongerOfferedExceptOther() {
        val home = Favorite(1, LatLng(35.7, 51.4), "Home", "Vanak", ApiFavoriteType.Home)
        val gym = Favorite(2, LatLng(35.8, 51.5), "Gym", "Tajrish", ApiFavoriteType.Other)
        val saved = MutableStateFlow(emptyList<Favorite>())
        // Any repository call other than getFavoritesFlow throws with the method's name, so an
        // unexpected call is easy to spot.
        val repository = fake<FavoritesRepository2> { if (it == "getFavoritesFlow") saved else throw UnsupportedOperationException(it) }

        val viewModel = FavoriteViewModel(
            GetSavedFavoritesFlowUseCase(repository),
            fake<ValueLoader> { null },
            fake<ActionExecutor> { Unit },
            fake<TextProvider> { null },
            fake<DispatcherProvider> { Dispatchers.Unconfined }
        )
        // While nothing is saved, every favorite type can be added.
        assertEquals(FavoriteTypeUiModel.entries, viewModel.currentState.favoriteTypesUserCanAdd)

        saved.value = listOf(home, gym)
        // Runs any work posted to the main looper so that the new list reaches currentState.
        shadowOf(Looper.getMainLooper()).idle()

        // Saving a Home removes Home from the list of addable types. Work stays available, and
        // Other stays too even though "Gym" is already of type Other.
        assertEquals(listOf(FavoriteTypeUiModel.Work, FavoriteTypeUiModel.Other), viewModel.currentState.favoriteTypesUserCanAdd)
        assertEquals(
            listOf(
                FavoriteUiModel(1, LatLng(35.7, 51.4), "Home", "Vanak", FavoriteTypeUiModel.Home),
                FavoriteUiModel(2, LatLng(35.8, 51.5), "Gym", "Tajrish", FavoriteTypeUiModel.Other)
            ),
            viewModel.currentState.savedFavorites
        )
    }
}
