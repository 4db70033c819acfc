/*
 * Builds SearchViewModel on an in-test ApiService that answers searches from a lambda and records
 * queries and recent items. A reflective RoutingRepository records setDestination arguments.
 * Reflective fakes cover the other dependencies, returning null, "" or Dispatchers.IO. One test
 * types two queries in quick succession, expects only the last to reach the API, then picks the
 * single result and expects a destination, a recent entry and a cleared search box. The other test
 * makes every search fail and expects a Failed state carrying the error's message.
 */
package search.ui

import app.flags.LatLng
import app.navigation.format.SetDestinationUseCase
import app.navigation.repository.RoutingRepository
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.poi.model.Poi
import app.search2.SearchRequest
import app.search4.SearchItem
import app.testing.awaitOnMainLooper
import app.text4.TextProvider
import dispatchers.DispatcherProvider
import domain.ApiService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import location.model.ReverseResult
import map.state.Failed
import map.state.Loaded
import navigation.guidance.RoutingLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.data.RemoteSourceImpl
import search.data.SearchByQuery

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    /**
     * The place's location, title, address and id are what the destination and recent-item
     * assertions compare against.
     */
    private val tower = SearchItem(null, LatLng(35.6997, 51.3380), "Azadi Tower", "Azadi Sq.", "poi-1")
    private val queries = mutableListOf<String?>()
    private val recents = mutableListOf<SearchItem>()
    private val destinations = mutableListOf<Any?>()

    /**
     * The reified T supplies the interface class. Every call on the proxy returns whatever answer
     * gives for the method name and arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * results decides the answer for each query string, so each test sets its own search outcome.
     */
    private fun viewModel(results: (String?) -> Result<List<SearchItem>>): SearchViewModel {
        val api = object : ApiService {
            // The query is recorded only after the lambda answers, once per call that reaches the
            // API.
            override suspend fun search(request: SearchRequest): Result<List<SearchItem>> = results(request.query).also { queries += request.query }
            override suspend fun addRecent(searchItem: SearchItem): Result<Unit> = Result.success(Unit).also { recents += searchItem }
            override suspend fun reverse(location: LatLng): Result<ReverseResult> = throw UnsupportedOperationException()
        }
        // Any routing call other than setDestination throws, so a different routing path fails the
        // test.
        val routing = fake<RoutingRepository> { name, args -> if (name == "setDestination") destinations += args!![0] else throw UnsupportedOperationException(name) }
        return SearchViewModel(
            SearchByQuery(api), SetDestinationUseCase(routing), RemoteSourceImpl(api),
            fake<ValueLoader> { _, _ -> null }, fake<ActionExecutor> { _, _ -> null }, fake<TextProvider> { _, _ -> "" },
            fake<DispatcherProvider> { _, _ -> Dispatchers.IO },
        )
    }

    /**
     * Fails at once when awaitOnMainLooper reports that the condition never held.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun typedPlaceIsFoundAndPickingItRoutesThere() {
        val viewModel = viewModel { if (it == "azadi") Result.success(listOf(tower)) else Result.success(emptyList()) }

        // "aza" is followed straight away by "azadi", and the query assertion below requires that
        // only "azadi" reaches the API.
        viewModel.searchTextChanged("aza")
        viewModel.searchTextChanged("azadi")
        awaitUntil { (viewModel.currentState.searchItemsLoadableData as? Loaded)?.data?.size == 1 }
        assertEquals(listOf<String?>("azadi"), queries)

        val item = (viewModel.currentState.searchItemsLoadableData as Loaded).data.single()
        viewModel.searchItemClicked(item)
        awaitUntil { recents.isNotEmpty() }

        // The expected destination is the item's location plus an empty Poi copied with the item's
        // id and title.
        assertEquals(listOf(RoutingLocation(tower.location, poi = Poi.empty.copy(poiUid = "poi-1", name = "Azadi Tower"))), destinations)
        assertEquals(listOf(tower), recents)
        // Picking a result must also empty the search box text.
        assertEquals("", viewModel.currentState.searchBoxUiModel.text)
    }

    @Test
    fun failedSearchIsShownAsFailed() {
        // Every query fails with the same exception.
        val viewModel = viewModel { Result.failure(IllegalStateException("offline")) }

        viewModel.searchTextChanged("vanak")
        awaitUntil { viewModel.currentState.searchItemsLoadableData is Failed }

        // throwble is the property's own spelling. The message must pass through unchanged.
        assertEquals("offline", (viewModel.currentState.searchItemsLoadableData as Failed).throwble.message)
    }
}
