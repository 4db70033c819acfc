/*
 * Drives the pickup selector pin through the view model's update calls and checks its title and
 * accessibility label. A proxy repository holds the last stuck location in a field and reports no
 * suggestions, and the location provider gives null for any call. The view model combines several
 * inputs on its dispatchers, so the test waits on the main looper before each check.
 */
package app.mappins

import app.address3.AddressLabelType
import app.address3.SelectorPinState
import app.dispatch.coroutineDispatcherProvider
import app.architecture.StringResource
import app.ride.request.ScreenState
import app.state4.RideRequestSuggestionsRepository
import app.testing.awaitOnMainLooper
import app.locationsuggestion.GetNearestSuggestionLatLngUseCase
import app.locationsuggestion.GetSuggestedMapPinsUseCase
import app.locationsuggestion.GetSuggestedTitleUseCase
import app.locationsuggestion.StuckLocationUpdater
import com.zalrerex.cartographer.LatLng
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.riderequest.R

@RunWith(RobolectricTestRunner::class)
class SelectLocationMapPinsViewModelTest {

    /**
     * Backing value for the repository's stuck-location getter and setter.
     */
    private var stuck: Coordinates? = null

    /**
     * Answers by method name: no suggestions, a stuck location that round-trips through the field,
     * and an exception for anything else.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideRequestSuggestionsRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getRideRequestLocationSuggestionsFlow" -> MutableStateFlow(null)
            "getRideRequestLocationSuggestions" -> null
            "getLastStuckLocation" -> stuck
            "setLastStuckLocation" -> stuck = args!![0] as Coordinates?
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RideRequestSuggestionsRepository

    /**
     * Returns null for any call, so the title use case never gets a last known location.
     */
    private val noLastLocation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationProvider2::class.java)) { _, _, _ -> null } as LocationProvider2

    private fun viewModel() = SelectLocationMapPinsViewModel(
        GetSuggestedMapPinsUseCase(repository),
        GetSuggestedTitleUseCase(repository, noLastLocation),
        GetNearestSuggestionLatLngUseCase(repository),
        StuckLocationUpdater(repository),
        repository,
        coroutineDispatcherProvider(),
    )

    /**
     * Fails the test if the condition is not met before the helper gives up.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun chosenEntranceTitlesThePickupPinUntilItIsCleared() {
        val viewModel = viewModel()
        // Pickup screen with a chosen entrance, the camera on a point, and the user touching the
        // map.
        viewModel.updateScreenState(ScreenState.Origin)
        viewModel.updateSelectedEntranceTitle("Gate 2")
        viewModel.updateCameraPosition(LatLng(35.70, 51.40))
        viewModel.updateIsTouchingMap(true)

        // The pin is combined from four flows collected apart; wait until the screen and the title have reached it too.
        awaitUntil { viewModel.currentState.selectorPin.let { it?.state == SelectorPinState.OriginPinState && it.title == StringResource.Text("Gate 2") } }
        // The wait above proved the pin is non-null.
        val pin = viewModel.currentState.selectorPin!!
        assertEquals(StringResource.Text("Gate 2"), pin.title)
        // An entrance title is labelled as a suggested title for accessibility.
        assertEquals(AddressLabelType.SuggestedTitle, pin.contentDescriptionType)
        assertEquals(SelectorPinState.OriginPinState, pin.state)

        // Clearing the entrance title should drop it from the pin.
        viewModel.updateSelectedEntranceTitle(null)
        awaitUntil { viewModel.currentState.selectorPin?.title != StringResource.Text("Gate 2") }
        // Without an entrance, the pin falls back to the origin string resource, labelled as a
        // short address.
        assertEquals(StringResource.Resource(R.string.origin), viewModel.currentState.selectorPin!!.title)
        assertEquals(AddressLabelType.ShortAddress, viewModel.currentState.selectorPin!!.contentDescriptionType)
    }
}
