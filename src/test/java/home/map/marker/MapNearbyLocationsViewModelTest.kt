/*
 * Runs MapNearbyLocationsViewModel through the real SearchMapNearbyImpl, NearbySearchServiceImpl
 * and InMemoryNearbyDataStore, with only NearbyApi faked. When the camera idles at a target, one
 * searchNearby call is made and its arguments are recorded. The fixed response's place fields must
 * then reach the view state, and its drivers must reach both the state and the store.
 */
package home.map.marker

import app.dispatch.coroutineDispatcherProvider
import app.location7.AbstractNearbyViewModel
import app.location7.LocationType
import app.model.CameraTarget
import app.nearby.datastore.InMemoryNearbyDataStore
import app.testing.awaitOnMainLooper
import com.zalrerex.cartographer.LatLng
import geo.distance.GetDistanceUseCase
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import map.nearby.SearchMapNearbyImpl
import nearby.api.DriverLocationDto
import nearby.api.NearbyDriver
import nearby.api.NearbyPlace
import nearby.api.NearbyResponseDto
import nearby.remote.NearbyApi
import nearby.remote.NearbySearchServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.api.ApiResponse

@RunWith(RobolectricTestRunner::class)
class MapNearbyLocationsViewModelTest {

    /**
     * A synchronized list, because the API proxy may be called from a thread other than the
     * test's.
     */
    private val asked: MutableList<List<Any?>> = Collections.synchronizedList(mutableListOf())
    private val driver = NearbyDriver("d1", true, DriverLocationDto(35.71f, 51.41f, 90f), "NORMAL")
    private val response = NearbyResponseDto(null, NearbyPlace("Azadi Sq, Tehran", "Azadi Sq", "Tehran", "Azadi"), listOf(driver), null)

    /**
     * Any method other than searchNearby fails the check. Arguments 0, 1 and 3 are recorded, and
     * argument 2 is left out.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NearbyApi::class.java)) { _, m, args ->
        check(m.name == "searchNearby") { "unexpected ${m.name}" }
        asked += listOf(args!![0], args[1], args[3])
        ApiResponse("success", response)
    } as NearbyApi

    @Test
    fun cameraTargetIsSearchedAndItsNearbyPlaceAndDriversReachTheMap() {
        val store = InMemoryNearbyDataStore()
        val viewModel: AbstractNearbyViewModel = MapNearbyLocationsViewModel(
            SearchMapNearbyImpl(NearbySearchServiceImpl(api), store), GetDistanceUseCase(), coroutineDispatcherProvider()
        )

        viewModel.cameraIdledTo(CameraTarget(LatLng(35.7, 51.4), 16f))
        awaitOnMainLooper { viewModel.currentState.address != null }

        // One request carrying the target's latitude, longitude and zoom unchanged. List equality
        // also compares boxed types, so the coordinates must arrive as Doubles and the zoom as a
        // Float.
        assertEquals(listOf(listOf<Any?>(35.7, 51.4, 16f)), asked)
        // The nearby place's second field becomes the address, its fourth the local address and
        // its third the city.
        assertEquals("Azadi Sq", viewModel.currentState.address)
        assertEquals("Azadi", viewModel.currentState.localAddress)
        assertEquals("Tehran", viewModel.currentState.city)
        assertEquals(listOf(driver), viewModel.currentState.drivers)
        assertEquals(LocationType.CURRENT_ADDRESS, viewModel.currentState.searchTextState)
        // The store's first emission of drivers is read within 1 s. A timeout yields null and
        // fails the comparison.
        assertEquals(listOf(driver), runBlocking { withTimeoutOrNull(1_000) { store.nearbyDrivers().first() } })
    }
}
