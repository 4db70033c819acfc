/*
 * Builds a super-app search view model from real use cases and a real repository, then drives it
 * the way a screen would. Hand-written fakes stand in for the search API and the deliver-to store,
 * and JDK proxies stand in for the other interfaces. The test first waits for the recent searches
 * that load on construction, and only then performs a query. The shared asked list records every
 * search call, so one assertion can check both that the coordinates came from the location fake
 * and that page 0 was requested.
 */
package superapp.superappsearch.viewmodel

import app.analytics5.CrashReporter
import app.deliverto.DeliverToLocationStore
import app.dispatch.coroutineDispatcherProvider
import app.architecture.AppScope
import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState
import app.state4.AppConfigRepository
import app.superapp.search.SearchApi
import app.testing.awaitOnMainLooper
import app.superappsearch.usecase.GetSuperAppSearchConfigUseCase
import app.superappsearch.usecase.GetSuperAppSearchRecentSearchesUseCase
import app.superappsearch.usecase.SuperAppSearchSearchUseCase
import app.superappsearch.usecase.SuperAppSearchSelectItemUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.DisplayTypeDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductDocumentDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.ProductDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchHistoryResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResponseDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchResultSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SearchSubSectionDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectRequestDto
import taxi.tap30.passenger.feature.superapp.superappsearch.data.model.SelectResponseDto
import superappsearch.data.SuperAppSearchRepositoryImpl

/** Super-app search: a query is searched near the phone and its sections are shown; recent searches load at once. */
@RunWith(RobolectricTestRunner::class)
class SuperAppSearchViewModelTest {

    /**
     * Returns a dynamic proxy implementing T whose every call, including toString, equals and
     * hashCode, returns answer(method name) and ignores the arguments. The answer's type must fit
     * the method's return type, and a null answer for a method returning a primitive fails when it
     * is unboxed.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Each search call adds one entry of the form "query@lat,lng#page", in call order; the test
     * expects exactly one entry.
     */
    private val asked = mutableListOf<String>()

    /**
     * Whatever the query, search always answers with one Food section holding one vendor
     * sub-section with one product, and recent searches always holds the single entry "kabab".
     */
    private val api = object : SearchApi {
        override suspend fun search(query: String, userLat: Double, userLng: Double, category: String?, size: Int, page: Int): Result<SearchResponseDto> {
            // Recorded before the response is built, so the entry is kept even if building the
            // response throws.
            asked += "$query@$userLat,$userLng#$page"
            val pizza = ProductDocumentDto("s2-1", "FOOD", "PRODUCT", ProductDto(id = "s2-1", storeId = "s2", storeName = "Napoli Pizza", name = "Margherita pizza"))
            val shop = SearchSubSectionDto("Napoli Pizza", "VENDOR", DisplayTypeDto.DISPLAY_CAROUSEL, false, products = listOf(pizza), total = 1)
            // The section title "Food" and the product name "Margherita pizza" are what the final
            // assertions read back after mapping.
            return Result.success(SearchResponseDto(query, listOf(SearchResultSectionDto("Food", "FOOD", DisplayTypeDto.DISPLAY_LIST, false, subSections = listOf(shop), queryId = "q1", total = 1))))
        }
        override suspend fun select(requestDto: SelectRequestDto): Result<ApiResponse<SelectResponseDto>> = Result.success(ApiResponse("OK", SelectResponseDto(true)))
        override suspend fun getRecentSearches(): Result<SearchHistoryResponseDto> = Result.success(SearchHistoryResponseDto(listOf("kabab")))
    }

    /**
     * selectedLocation starts as NotResolved and stays so, because every update method here does
     * nothing; the test expects the search coordinates to come from the location fake.
     */
    private val store = object : DeliverToLocationStore {
        override val selectedLocation = MutableStateFlow<UserLocationState>(UserLocationState.NotResolved)
        override fun updateSelectedLocation(coordinates: Coordinates?) = Unit
        override val deliverToSuggestions = MutableStateFlow<PromotionsDeliverToSuggestions?>(null)
        override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) = Unit
        override fun selectDeliverToSuggestion(suggestionId: String) = Unit
    }

    /**
     * Fails the test when awaitOnMainLooper reports that the condition did not become true.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun aQueryIsSearchedWhereThePhoneIsAndItsSectionsAreShown() {
        val repository = SuperAppSearchRepositoryImpl(api)
        // Only getCurrentOrCachedLocation answers, with fixed coordinates; any other call,
        // toString included, throws, so an unexpected use of the provider surfaces as a failure.
        val location = fake<LocationProvider2> { if (it == "getCurrentOrCachedLocation") Coordinates(35.75, 51.41) else throw UnsupportedOperationException(it) }
        // The select use case gets a CrashReporter proxy that returns null for every call and an
        // AppScope proxy that throws on any call; the config repository proxy returns a
        // MutableStateFlow of null for every method.
        val viewModel = SuperAppSearchViewModel(
            SuperAppSearchSearchUseCase(repository, location, store),
            SuperAppSearchSelectItemUseCase(repository, fake<CrashReporter> { null }, fake<AppScope> { throw UnsupportedOperationException(it) }),
            GetSuperAppSearchRecentSearchesUseCase(repository),
            GetSuperAppSearchConfigUseCase(fake<AppConfigRepository> { MutableStateFlow(null) }),
            store,
            fake<CrashReporter> { null },
            coroutineDispatcherProvider(),
        )
        // No call is made before this wait, so "kabab" can only arrive through the load the view
        // model starts by itself.
        awaitUntil { viewModel.currentState.recentSearches == listOf("kabab") }

        viewModel.performSearch("pizza")
        // Keeps waiting while data is null or empty, so the wait passes only once at least one
        // mapped section is present.
        awaitUntil { viewModel.currentState.searchSections.data?.isNotEmpty() == true }

        // A single entry with page 0 means one request was sent, carrying the location fake's
        // 35.75, 51.41.
        assertEquals(listOf("pizza@35.75,51.41#0"), asked)
        // single() fails if the one DTO section was mapped into more or fewer sections.
        val section = viewModel.currentState.searchSections.data!!.single()
        assertEquals("Food", section.title)
        assertEquals(listOf("Margherita pizza"), section.subSections.single().products.map { it.name })
    }
}
