/*
 * Tests the destination search view model against fakes that record what reaches them. The
 * repository fake logs each search's query, address type and origin, and answers from the test's
 * lambda. The crowdsourcing proxy logs every submitted PoiFeedback. viewModel() builds the model
 * over a flow that emits ScreenState.Destination and returns only once that state has reached both
 * of the model's collectors.
 */
package riderequest.viewmodel

import app.address.AddressType
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.ride.request.ScreenState
import app.ride.suggestion.SearchSelectFeedbackScheduler
import app.ride7.PoiFeedbackSubmitter
import app.ride7.SearchRideRequestsUseCase
import app.riderequest2.CabRequestStore
import app.testing.awaitOnMainLooper
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab
import crowdsourcing.CrowdsourcingRepository
import crowdsourcing.PoiFeedback
import crowdsourcing.PoiFeedbackReaction
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flow
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.riderequest.domain.repository.search.RideRequestSearchRepository

@RunWith(RobolectricTestRunner::class)
class RideRequestSearchViewModelTest {

    /**
     * requiresPoiFeedback and poiUid "poi-7" are what the feedback test relies on.
     */
    private val azadi = RideRequestSearchItem("s-1", "Azadi Tower", "Azadi Sq.", "poi", "3 km", Coordinates(35.69, 51.33),
        SavedPlaceTab.Default, null, 16f, null, requiresPoiFeedback = true, poiUid = "poi-7")
    private val searches = mutableListOf<Triple<String?, AddressType?, Coordinates?>>()
    private val poiFeedback = mutableListOf<PoiFeedback>()

    /**
     * The answer receives the method name and the arguments, which a Java proxy passes as null for
     * methods without parameters.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private fun viewModel(origin: Coordinates?, results: (String) -> List<RideRequestSearchItem>): RideRequestSearchViewModel {
        val repository = object : RideRequestSearchRepository {
            override suspend fun getSearchEmptyResult(type: AddressType?, location: Coordinates?, origin: Coordinates?, destination: Coordinates?) =
                emptyList<RideRequestSearchItem>()

            override suspend fun search(query: String?, type: AddressType?, location: Coordinates?, origin: Coordinates?, destination: Coordinates?): List<RideRequestSearchItem> {
                searches += Triple(query, type, origin)
                // A throw from results propagates out of search, which is how the second test
                // makes the search fail.
                return results(query!!)
            }
        }
        // startsWith also matches a JVM name with a suffix appended, as Kotlin adds for members
        // that take or return inline classes such as Result. Every call answers
        // Result.success(Unit).
        val crowdsourcing = fake<CrowdsourcingRepository> { name, args ->
            if (name.startsWith("submitPoiFeedback")) poiFeedback += args!![0] as PoiFeedback
            Result.success(Unit)
        }
        // Each collector clears the query when it sees the screen state; wait for both before acting.
        val screenStateSeen = AtomicInteger()
        // The flow is cold, so each collector runs this block and bumps the counter after its own
        // emit returns.
        return RideRequestSearchViewModel(
            flow { emit(ScreenState.Destination); screenStateSeen.incrementAndGet() },
            CabRequestStore().apply { origin?.let(::setCabOrigin) },
            SearchRideRequestsUseCase(repository, fake<LocationProvider2> { _, _ -> null }),
            SearchSelectFeedbackScheduler(RuntimeEnvironment.getApplication()),
            PoiFeedbackSubmitter(crowdsourcing),
            ErrorMessageParser { "search failed: ${it.message}" },
            coroutineDispatcherProvider(),
        ).also { awaitUntil { screenStateSeen.get() == 2 } }
    }

    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun typedDestinationIsSearchedFromThePickupAndListed() {
        val origin = Coordinates(35.75, 51.41)
        val viewModel = viewModel(origin) { listOf(azadi) }

        // The camera moves first, yet the recorded origin must be the store's pickup, not the
        // camera position.
        viewModel.cameraIdled(Coordinates(35.80, 51.45))
        viewModel.queryChanged("azadi")
        awaitUntil { viewModel.currentState.searchResult == Success(listOf(azadi)) }

        // Exactly one search is expected, with its type taken from the Destination screen state.
        assertEquals(listOf(Triple<String?, AddressType?, Coordinates?>("azadi", AddressType.Destination, origin)), searches)
    }

    @Test
    fun withoutAnOriginTheMapPositionIsThePickupAndErrorsAreShown() {
        val viewModel = viewModel(null) { throw IllegalStateException("timeout") }

        viewModel.queryChanged("vanak")
        // Here the query comes before the camera position, and single() also fails if a search ran
        // both before and after the camera idled.
        viewModel.cameraIdled(Coordinates(35.80, 51.45))
        awaitUntil { viewModel.currentState.searchResult is Failure }

        assertEquals("search failed: timeout", (viewModel.currentState.searchResult as Failure).title)
        assertEquals(Coordinates(35.80, 51.45), searches.single().third)
    }

    @Test
    fun pickedPoiAsksForFeedbackAndSendsTheAnswerOnce() {
        val viewModel = viewModel(null) { emptyList() }

        viewModel.onSearchItemClick(azadi)
        // This is checked without waiting, because the click sets the uid before returning.
        assertEquals("poi-7", viewModel.currentState.poiFeedbackPoiUid)

        viewModel.submitPoiFeedback(liked = true)
        // The second answer must be dropped; only the first, a like, may be sent.
        viewModel.submitPoiFeedback(liked = false)
        awaitUntil { poiFeedback.isNotEmpty() }
        // Leaves time for a second submission to land before the list is compared.
        Thread.sleep(50)

        assertNull(viewModel.currentState.poiFeedbackPoiUid)
        assertEquals(listOf(PoiFeedback("poi-7", "", PoiFeedbackReaction.LIKE)), poiFeedback)
    }
}
