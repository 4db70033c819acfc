package calmevex

import androidx.lifecycle.SavedStateHandle
import app.flags.LatLng
import app.koin.BellazaGraphCase
import app.route.point.CalmeVexNto
import app.testing.awaitOnMainLooper
import geocoding.GetReverseUseCase
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import location.model.ReverseResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/** Job 85: the pin of a new saved place shows the address found for the point under it. */
class CalmeVexViewModelTest : BellazaGraphCase() {

    @Test
    fun theNewPlacePinShowsItsAddress() {
        // The geocoding server's part: the address of the point asked for.
        koin.loadModules(listOf(module {
            factory<GetReverseUseCase> {
                object : GetReverseUseCase(get()) {
                    override suspend fun execute(latLng: LatLng) =
                        Result.success(ReverseResult("Vanak ${latLng.latitude}", "Vanak Square, Tehran", "", "", null, null, null))
                }
            }
        }), allowOverride = true)
        val args = SavedStateHandle(mapOf("calmeVexNto" to Json.encodeToString(CalmeVexNto(favoriteId = null, type = "HOME"))))
        val pin = koin.get<CalmeVexViewModel> { parametersOf(args) }

        pin.mapMoved(LatLng(35.7575, 51.41))
        awaitOnMainLooper { pin.currentState.searchBoxUiModel.let { it.text == "Vanak 35.7575" && !it.shouldUseDefaultText } }
        assertEquals("Vanak 35.7575", pin.currentState.searchBoxUiModel.text)
        assertEquals(false, pin.currentState.searchBoxUiModel.shouldUseDefaultText)
    }
}
