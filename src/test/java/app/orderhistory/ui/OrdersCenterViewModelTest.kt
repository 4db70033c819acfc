/*
 * Tests the orders-center view model against an in-memory history repository, and the real history
 * repository against a failing API. The fake repository exposes a settable history flow and a
 * fixed "Food" category, and it records every category passed to fetchOrderHistory. The first test
 * can therefore check both which fetches the view model makes and how it merges, sorts and filters
 * history. Interfaces the view model needs but these tests never drive are filled by reflective
 * proxies.
 */
package app.orderhistory.ui

import app.config4.UserIdUseCase
import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.home.FetchOrderHistoryUseCase
import app.home.GetActiveOrdersUseCase
import app.home.GetOrderHistoryCategoriesUseCase
import app.home.GetOrderHistoryDataUseCase
import app.home.GetOrderHistoryLoadingUseCase
import app.home.GetSuperAppActivityWidgetUseCase
import app.order.model.ActiveOrders
import app.order.model.DescriptionType
import app.order.model.OrderCategoryModel
import app.order.model.OrderDescriptionModel
import app.order.model.OrderModel
import app.orderhistory.category.CategoryUiModel
import app.resource.Resource
import app.resource.Success
import app.testing.awaitOnMainLooper
import appconfig.AppConfigCache
import auth.status.UserDataStore
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import orderHistory.data.OrderHistoryRepositoryImp
import orderHistory.data.api.OrderRetrofitApiV2
import repository.ActiveOrderRepository
import repository.OrderHistoryRepository
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderHistoryDto

@RunWith(RobolectricTestRunner::class)
class OrdersCenterViewModelTest {

    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    /**
     * Synchronized because fetchOrderHistory runs on the view model's coroutines while the test
     * thread reads the list.
     */
    private val fetchedCategories: MutableList<String?> = Collections.synchronizedList(mutableListOf())

    private val history = MutableStateFlow<List<OrderModel>?>(null)

    /**
     * Only the history flow changes during a test; loading stays false and the categories stay at
     * one Success list.
     */
    private val historyRepository = object : OrderHistoryRepository {
        override val orderHistoryData: StateFlow<List<OrderModel>?> = history
        override val orderHistoryLoading: StateFlow<Boolean> = MutableStateFlow(false)
        override val orderHistoryCategories: StateFlow<Resource<List<OrderCategoryModel>>> =
            MutableStateFlow(Success(listOf(OrderCategoryModel("Food", "FOOD"))))

        override suspend fun fetchOrderHistory(category: String?) {
            fetchedCategories += category
        }
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose methods all return null, except
     * getActiveOrders, which returns a flow holding ActiveOrders.default; T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getActiveOrders") MutableStateFlow(ActiveOrders.default) else null
        } as T

    /**
     * Only id (also passed as the second field), type and epoch time vary; the sorting and
     * filtering asserted below depend on type and time.
     */
    private fun order(id: String, type: String, at: Long) =
        OrderModel(id, id, OrderDescriptionModel(emptyList(), DescriptionType.STACK), null, emptyList(), "", "", type, TimeEpoch(at))

    private fun viewModel() = OrdersCenterViewModel(
        GetOrderHistoryCategoriesUseCase(historyRepository),
        GetOrderHistoryDataUseCase(historyRepository),
        FetchOrderHistoryUseCase(historyRepository),
        GetActiveOrdersUseCase(unused<ActiveOrderRepository>()),
        GetOrderHistoryLoadingUseCase(historyRepository),
        GetSuperAppActivityWidgetUseCase(unused<AppConfigRepository>(), unused<AppConfigCache>()),
        UserIdUseCase(unused<UserDataStore>()),
        coroutineDispatcherProvider(),
    )

    private fun waitUntil(condition: () -> Boolean) { awaitOnMainLooper(condition) }

    @Test
    fun chosenCategoryIsFetchedAndHistoryShowsOnlyItsOrdersNewestFirst() {
        val viewModel = viewModel()
        // Server history plus the ride added below should merge by time descending: grocery at
        // 3000, food-new at 2000, food-old at 1000. The added ride is interleaved, not appended.
        history.value = listOf(order("food-old", "FOOD", 1_000), order("grocery", "GROCERY", 3_000))
        viewModel.addRideHistories(listOf(order("food-new", "FOOD", 2_000)))
        // Also waits for the first fetch, which the view model makes on its own before any
        // category is chosen.
        waitUntil { viewModel.currentState.historyBasedOnCategory is Success && fetchedCategories.size == 1 }

        val all = (viewModel.currentState.historyBasedOnCategory as Success).data.map { it.id }
        assertEquals(listOf("grocery", "food-new", "food-old"), all)
        // The categories row is All followed by each repository category, built from its key and
        // title.
        assertEquals(
            listOf(CategoryUiModel.AllCategory, CategoryUiModel.CustomCategory("FOOD", "Food")),
            viewModel.currentState.categories.data,
        )

        viewModel.categorySelected(CategoryUiModel.CustomCategory("FOOD", "Food"))
        waitUntil { fetchedCategories.size == 2 }

        // The initial fetch passes an empty string for the all-orders case, not null; selecting
        // Food then passes its key.
        assertEquals(listOf("", "FOOD"), fetchedCategories)
        val food = (viewModel.currentState.historyBasedOnCategory as Success).data.map { it.id }
        // Filtering by FOOD drops grocery and keeps the newest-first order.
        assertEquals(listOf("food-new", "food-old"), food)
    }

    @Test
    fun aFailedHistoryFetchLetsTheNextFetchReachTheServer() = runBlocking {
        var calls = 0
        // Every call is counted and then fails with IOException.
        val repository = OrderHistoryRepositoryImp(object : OrderRetrofitApiV2 {
            override suspend fun getOrderHistory(category: String?, page: Int, size: Int): ApiResponse<OrderHistoryDto> {
                calls++
                throw IOException("offline")
            }
        })
        // runCatching swallows each failure; a count of 2 shows the first failure left nothing
        // that stopped the second call from reaching the API.
        repeat(2) { runCatching { repository.fetchOrderHistory(null) } }

        assertEquals(2, calls)
    }
}
