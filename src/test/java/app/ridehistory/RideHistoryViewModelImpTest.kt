/*
 * Checks that reopening the ride history list reloads it without repeating rides. The view model
 * gets a real GetRideHistoryItemsUseCase over an in-memory repository that serves two finished
 * rides on page 1 and nothing after, recording each page it is asked for. The other dependencies
 * are proxies, fixed flows or objects that throw. Calling onCreate twice, and waiting after each
 * call, shows whether the second load replaces the list or appends to it.
 */
package app.ridehistory

import analytics4.AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.paging.isLoaded
import app.ride.action.LoadAction
import app.ride.cache.RideCache
import app.ridehistory.usecase.GetRideHistoryItemsUseCase
import app.service.AppServiceProvider
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import ridehistory.data.RideHistoryRepository
import taxi.tap30.api.RideStatusFilterDto
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

/** The ride history list. */
@RunWith(RobolectricTestRunner::class)
class RideHistoryViewModelImpTest {

    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    private val place = Place("Vanak Sq", "Vanak Sq, Tehran", Coordinates(35.7, 51.4))
    private val rides = listOf("ride-1", "ride-2").map {
        RideHistory(RideId(it), place, listOf(place), "NORMAL", TimeEpoch(0), 90_000, RideStatus.FINISHED)
    }
    /**
     * The list is synchronized because the repository may append from a coroutine thread while the
     * test thread reads its size inside await.
     */
    private val requestedPages: MutableList<Int> = Collections.synchronizedList(mutableListOf())

    private val repository = object : RideHistoryRepository {
        // Only page 1 has data. Every requested page number is recorded in call order, whatever
        // the page returns.
        override suspend fun getRideHistory(page: Int, limit: Int, sort: String?, statusFilters: List<RideStatusFilterDto>?) =
            (if (page == 1) rides else emptyList()).also { requestedPages += page }

        override suspend fun getRideHistoryDetail(rideId: String) = throw UnsupportedOperationException()
    }

    private val serviceType = object : AppServiceProvider {
        override val statedInFlow = MutableStateFlow<AppServiceType>(AppServiceType.Tile.Cab)
        override suspend fun execute(scope: CoroutineScope) = statedInFlow
    }

    /**
     * Answers every method, Object's included, with answer(name), so fake<GetRideUseCase> {
     * MutableStateFlow(null) } returns a flow holding null from every call.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun viewModel() = RideHistoryViewModelImp(
        GetRideHistoryItemsUseCase(repository, serviceType), RideCache(), ErrorMessageParser { it.message },
        fake<GetRideUseCase> { MutableStateFlow(null) }, serviceType,
        object : LoadAction { override suspend fun execute() = throw IllegalStateException("no prebook") },
        object : GetAppConfigUseCase { override fun execute() = MutableStateFlow(null) },
        AnalyticsEventLogger(UserIdUseCase(fake<UserDataStore> { null })), { emptyMap() }, coroutineDispatcherProvider(),
    )

    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun returningToTheRideListShowsEachRideOnce() {
        val viewModel = viewModel()
        viewModel.onCreate()
        // Both conditions are needed, because the page request can be recorded before the state
        // shows the loaded list.
        await { requestedPages.size == 1 && viewModel.currentState.rideHistory.isLoaded }

        // The ride list starts the view model each time it is shown again, e.g. back from a ride's details.
        viewModel.onCreate()
        await { requestedPages.size == 2 && viewModel.currentState.rideHistory.isLoaded }

        // Page 1 is requested twice and page 2 never, yet ride-1 and ride-2 each appear once: the
        // second onCreate replaced the list rather than adding to it.
        assertEquals(listOf(1, 1), requestedPages)
        assertEquals(listOf("ride-1", "ride-2"), viewModel.currentState.rideHistory.data!!.map { it.id.id })
    }
}
