/*
 * Builds SelectPointViewModel with a GetReverseUseCase subclass that records each looked-up point
 * and answers from a lambda. A reflective RoutingRepository records setDestination arguments.
 * Every dispatcher is Dispatchers.Unconfined. awaitAddress idles the main looper until the address
 * leaves NotLoaded and Loading, or 5 seconds pass. One test moves the map twice and expects only
 * the last point looked up, its title shown, and that point confirmed. The other test confirms
 * before any move, then fails the lookup, and expects Loaded(null) with no destination.
 */
package selectpoint

import android.os.Looper
import app.flags.LatLng
import app.navigation.format.SetDestinationUseCase
import app.navigation.repository.RoutingRepository
import dispatchers.DispatcherProvider
import domain.ApiService
import geocoding.GetReverseUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import location.model.ReverseResult
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import navigation.guidance.RoutingLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.pointaddress.PointAddressUiModel

@RunWith(RobolectricTestRunner::class)
class SelectPointViewModelTest {

    private val lookedUp = mutableListOf<LatLng>()
    private val destinations = mutableListOf<Any?>()

    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private fun viewModel(reverse: (LatLng) -> Result<ReverseResult>): SelectPointViewModel {
        // The base class gets an ApiService fake whose calls all return null. Because execute is
        // overridden, lookups go through the lambda instead.
        val lookup = object : GetReverseUseCase(fake<ApiService> { _, _ -> null }) {
            override suspend fun execute(latLng: LatLng): Result<ReverseResult> {
                lookedUp += latLng
                return reverse(latLng)
            }
        }
        // Any routing call other than setDestination throws.
        val routing = fake<RoutingRepository> { name, args -> if (name == "setDestination") destinations += args!![0] else throw UnsupportedOperationException(name) }
        // Unconfined starts each coroutine on the calling thread and runs it until its first
        // suspension.
        return SelectPointViewModel(SetDestinationUseCase(routing), lookup, fake<DispatcherProvider> { _, _ -> Dispatchers.Unconfined })
    }

    private fun SelectPointViewModel.awaitAddress() {
        val deadline = System.currentTimeMillis() + 5_000
        // Loops while the address is still NotLoaded or Loading, stopping once it settles or after
        // 5 seconds.
        while (currentState.pointAddress.let { it is NotLoaded || it is Loading } && System.currentTimeMillis() < deadline) {
            // Each round runs pending main-looper tasks, then sleeps so other threads can
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun settledPointIsLookedUpAndConfirmedAsTheDestination() {
        // The first field, "Azadi Sq.", is the value expected as the shown address.
        val viewModel = viewModel { Result.success(ReverseResult("Azadi Sq.", "Azadi Square, Tehran", "", "", null, null, null)) }

        viewModel.mapMoved(LatLng(35.69, 51.33))
        viewModel.mapMoved(LatLng(35.70, 51.34))
        viewModel.awaitAddress()
        viewModel.confirmClicked()

        // Only the second point may be looked up, so the first move must not lead to a lookup.
        assertEquals(listOf(LatLng(35.70, 51.34)), lookedUp)
        assertEquals(Loaded(PointAddressUiModel(address = "Azadi Sq.")), viewModel.currentState.pointAddress)
        // The confirmed destination carries just the last point.
        assertEquals(listOf(RoutingLocation(LatLng(35.70, 51.34))), destinations)
    }

    @Test
    fun failedLookupShowsNoAddressAndConfirmWaitsForAPoint() {
        val viewModel = viewModel { Result.failure(IllegalStateException("offline")) }

        // Confirming before any point is set must not route anywhere.
        viewModel.confirmClicked()
        viewModel.mapMoved(LatLng(35.70, 51.34))
        viewModel.awaitAddress()

        // A failed lookup leaves a loaded state with no address rather than an error.
        assertEquals(Loaded(null), viewModel.currentState.pointAddress)
        assertEquals(emptyList<Any?>(), destinations)
    }
}
