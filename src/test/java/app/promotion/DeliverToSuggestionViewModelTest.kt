/*
 * Tests the deliver-to suggestion view model against an in-memory location store and reflective
 * fakes. Setting the store's suggestions flow drives the list the view model shows. The store
 * records each suggestion id selected and each coordinate at which suggestions were refreshed. The
 * location fake serves only the current-location flow, which the second test sets to emit a first
 * fix.
 */
package app.promotion

import android.location.Location
import app.analytics5.CrashReporter
import app.analytics6.EventSource
import app.config4.GetAppConfigUseCase
import app.deliverto.DeliverToLocationStore
import app.dispatch.coroutineDispatcherProvider
import app.places.model.DeliverToSuggestion
import app.places.model.LocationShortcutType
import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState
import app.testing.awaitOnMainLooper
import promo.ui.SavedPlaceType
import promo.ui.SearchPlaceType
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.Coordinates

@RunWith(RobolectricTestRunner::class)
class DeliverToSuggestionViewModelTest {

    /**
     * Carries the HOME icon id, so it maps to the Home icon type.
     */
    private val home = DeliverToSuggestion("1", "Home", "Namjoo St.", Coordinates(35.70, 51.40), LocationShortcutType.FAVORITE, SmartLocationIcon.HOME.id)
    /**
     * Icon id 999 matches no known icon; the first test expects it to show as Star.
     */
    private val gym = DeliverToSuggestion("2", "Gym", "Vanak Sq.", Coordinates(35.75, 51.41), LocationShortcutType.FAVORITE, 999)
    /**
     * The first field picks the selected suggestion by id from the list.
     */
    private val suggestions = MutableStateFlow(PromotionsDeliverToSuggestions("1", listOf(home)))
    private val selected = mutableListOf<String>()
    private val refreshedAt = mutableListOf<Coordinates?>()
    private val currentLocation = MutableStateFlow<Location?>(null)

    /**
     * Proxies interface T so that each call returns answer(method name), ignoring its arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val store = object : DeliverToLocationStore {
        override val selectedLocation = MutableStateFlow<UserLocationState>(UserLocationState.NotResolved)
        override fun updateSelectedLocation(coordinates: Coordinates?) = Unit
        override val deliverToSuggestions = suggestions
        override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) {
            refreshedAt += coordinates
        }
        override fun selectDeliverToSuggestion(suggestionId: String) {
            selected += suggestionId
        }
    }

    private fun viewModel() = DeliverToSuggestionViewModel(
        store,
        fake<LocationProvider2> { if (it == "getCurrentLocationFlow") currentLocation else throw UnsupportedOperationException(it) },
        fake<GetAppConfigUseCase> { MutableStateFlow(null) },
        fake<CrashReporter> { null },
        coroutineDispatcherProvider(),
    )

    /**
     * Fails the test if awaitOnMainLooper returns false, that is, if the condition never held
     * within its wait.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun storedSuggestionsAreShownWithTheirIconsAndAClickSelectsOne() {
        val viewModel = viewModel()
        // Read without waiting, because the initial state already reflects the store's first
        // value.
        assertEquals(SavedPlaceType.Home, viewModel.currentState.deliverToSuggestions!!.selectedSuggestion!!.iconType)

        // Switching the selected id to "2" and adding Gym should move the selection to Gym.
        suggestions.value = PromotionsDeliverToSuggestions("2", listOf(home, gym))
        awaitUntil { viewModel.currentState.deliverToSuggestions?.suggestions?.size == 2 }

        val shown = viewModel.currentState.deliverToSuggestions!!
        assertEquals(listOf("1", "2"), shown.suggestions.map { it.id })
        assertEquals(listOf(SavedPlaceType.Home, SavedPlaceType.Star), shown.suggestions.map { it.iconType })
        assertEquals(SearchPlaceType.Favorite, shown.selectedSuggestion!!.type)
        // A latitude of 35.75 confirms the selected suggestion is Gym, not Home at 35.70.
        assertEquals(35.75, shown.selectedSuggestion!!.latitude, 0.0)

        // The click goes straight to the store, so the selection is asserted without a wait.
        viewModel.onSuggestionClick(shown.suggestions[0], EventSource.values().first())
        assertEquals(listOf("1"), selected)
    }

    @Test
    fun enablingLocationRefreshesSuggestionsAtTheFirstFix() {
        val viewModel = viewModel()

        viewModel.onLocationEnableRequested()
        // Gives the view model time to act; with no location emitted yet, no refresh may happen.
        Thread.sleep(50)
        assertEquals(emptyList<Coordinates?>(), refreshedAt)

        currentLocation.value = Location("gps").apply { latitude = 35.78; longitude = 51.37 }
        // The fix at 35.78, 51.37 must trigger exactly one refresh, at those coordinates.
        awaitUntil { refreshedAt.isNotEmpty() }
        assertEquals(listOf<Coordinates?>(Coordinates(35.78, 51.37)), refreshedAt)
    }
}
