/*
 * Runs MapAndSearchViewModel from BellazaGraphCase's koin graph with geocoding replaced by a fake
 * that names each address after the latitude it is given. The first test moves the map and waits
 * for the search box to show that name. The second test also feeds the phone's fixes from a
 * MutableStateFlow and makes every dispatcher Unconfined. It then moves the map, changes the fix
 * and accepts, and checks that the saved place keeps the map point. Both tests build the view
 * model from a SavedStateHandle holding a JSON-encoded MapAndSearchNto for a new HOME place.
 */
package mapandsearch

import androidx.lifecycle.SavedStateHandle
import app.flags.LatLng
import app.flags.UserLocation
import app.koin.BellazaGraphCase
import app.location.update.GetUserLocationFlowUseCase
import app.route.point.MapAndSearchNto
import app.route.point.LocationNto
import app.testing.awaitOnMainLooper
import dispatchers.DispatcherProvider
import geocoding.GetReverseUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import location.model.ReverseResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/** The pin of a new saved place shows the address found for the point under it. */
class MapAndSearchViewModelTest : BellazaGraphCase() {

    @Test
    fun theNewPlacePinShowsItsAddress() {
        // The geocoding server's part: the address of the point asked for.
        koin.loadModules(listOf(module {
            // get() takes the use case's constructor dependency from the graph. allowOverride lets
            // this definition replace the one already loaded.
            factory<GetReverseUseCase> {
                object : GetReverseUseCase(get()) {
                    /**
                     * The name is "Vanak " plus the latitude, so the point 35.7575, 51.41 gives
                     * "Vanak 35.7575". This ties the shown text to the point that was asked for.
                     */
                    override suspend fun execute(latLng: LatLng) =
                        Result.success(ReverseResult("Vanak ${latLng.latitude}", "Vanak Square, Tehran", "", "", null, null, null))
                }
            }
        }), allowOverride = true)
        // The argument is stored as a JSON string under calmeVexNto. A null favoriteId with type
        // HOME describes a new place.
        val args = SavedStateHandle(mapOf("calmeVexNto" to Json.encodeToString(MapAndSearchNto(favoriteId = null, type = "HOME"))))
        // parametersOf hands the SavedStateHandle to the koin factory.
        val pin = koin.get<MapAndSearchViewModel> { parametersOf(args) }

        pin.mapMoved(LatLng(35.7575, 51.41))
        // The text and the default-text flag may change at different moments, so the wait requires
        // both before asserting.
        awaitOnMainLooper { pin.currentState.searchBoxUiModel.let { it.text == "Vanak 35.7575" && !it.shouldUseDefaultText } }
        assertEquals("Vanak 35.7575", pin.currentState.searchBoxUiModel.text)
        assertEquals(false, pin.currentState.searchBoxUiModel.shouldUseDefaultText)
    }

    @Test
    fun aLaterFixOfThePhoneLeavesThePinnedPointToSave() {
        // The phone's part: its fixes; the view model's work runs at once on the calling thread.
        val phone = MutableStateFlow<UserLocation?>(null)
        koin.loadModules(listOf(module {
            factory<GetReverseUseCase> {
                object : GetReverseUseCase(get()) {
                    override suspend fun execute(latLng: LatLng) =
                        Result.success(ReverseResult("Vanak ${latLng.latitude}", "Vanak Square, Tehran", "", "", null, null, null))
                }
            }
            // execute returns the test's own flow, so every later assignment to phone.value is a
            // new fix for the view model.
            factory<GetUserLocationFlowUseCase> { object : GetUserLocationFlowUseCase(get()) { override fun execute() = phone } }
            // With all four dispatchers Unconfined, launched work runs on the calling thread until
            // its first suspension.
            factory<DispatcherProvider> {
                object : DispatcherProvider {
                    override fun ioDispatcher() = Dispatchers.Unconfined
                    override fun bgDispatcher() = Dispatchers.Unconfined
                    override fun uiDispatcher() = Dispatchers.Unconfined
                    override fun immediateDispatcher() = Dispatchers.Unconfined
                }
            }
        }), allowOverride = true)
        val args = SavedStateHandle(mapOf("calmeVexNto" to Json.encodeToString(MapAndSearchNto(favoriteId = null, type = "HOME"))))
        val pin = koin.get<MapAndSearchViewModel> { parametersOf(args) }
        val actions = mutableListOf<MapAndSearchViewModel.Action>()
        // Collection starts before any click, so every emitted action is recorded. The collecting
        // job is left running.
        CoroutineScope(Dispatchers.Unconfined).launch { pin.actionFlow.collect { actions += it } }

        // This first fix comes before the map move.
        phone.value = UserLocation.mock.copy(latitude = 35.7000, longitude = 51.3000)
        pin.mapMoved(LatLng(35.7575, 51.41))
        // This second fix comes after the map move but before the accept click. The test expects
        // it not to replace the pinned point.
        phone.value = UserLocation.mock.copy(latitude = 35.7010, longitude = 51.3010)
        pin.onAcceptClicked()

        awaitOnMainLooper { actions.any { it is MapAndSearchViewModel.Action.NavigateToSelectFavoriteDetail } }
        // single() also asserts that exactly one such navigation was emitted.
        val saved = actions.filterIsInstance<MapAndSearchViewModel.Action.NavigateToSelectFavoriteDetail>().single()
        // The saved location is the moved-to 35.7575, 51.41 and not either phone fix.
        assertEquals(LocationNto(35.7575, 51.41), saved.selectFavoriteDetailNto.location)
    }
}
