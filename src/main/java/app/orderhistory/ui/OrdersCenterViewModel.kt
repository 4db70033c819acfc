/*
 * Holds the screen state for an orders center: active orders, order history, an externally
 * supplied ride history, filter categories, the selected category and a combined loading flag. The
 * init block starts a history fetch and collectors on the use-case flows, and each emission is
 * folded into State through applyState and a private State extension. Callers push cab orders,
 * ride histories and ride loading in through public methods. State derives the filtered active
 * orders and the merged, filtered history from these sources. Analytics helpers tag each event
 * with the selected category key and the user id.
 */
package app.orderhistory.ui

import app.order.model.ActiveOrders
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.home.FetchOrderHistoryUseCase
import app.home.GetActiveOrdersUseCase
import app.home.GetOrderHistoryCategoriesUseCase
import app.home.GetOrderHistoryDataUseCase
import app.home.GetOrderHistoryLoadingUseCase
import app.home.GetSuperAppActivityWidgetUseCase
import app.order.model.OrderCategoryModel
import app.order.model.OrderModel
import app.orderhistory.category.CategoryUiModel
import app.orderhistory.category.mapToOrderCategoryModel
import app.orderhistory.category.toUiModel
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.config4.UserIdUseCase as GetUserIdUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import superapp.analytics.events.orderHistoryPageActiveOrderCardClick
import superapp.analytics.events.orderHistoryPageActiveOrderCardView
import superapp.analytics.events.orderHistoryPageOrderHistoryCardClick
import superapp.analytics.events.superappOrderHistoryPageFilterClick
import superapp.analytics.events.superappOrderHistoryPageView

/**
 * Active orders, order history and categories start Idle, while rideOrderHistory keeps its Loading
 * default, so the merged history reads Loading until both histories have arrived.
 */
class OrdersCenterViewModel(
    private val getOrdersHistoryCategoryUseCase: GetOrderHistoryCategoriesUseCase,
    private val getOrderHistoryUseCase: GetOrderHistoryDataUseCase,
    private val fetchOrderHistoryUseCase: FetchOrderHistoryUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val getOrdersHistoryIsLoadingUseCase: GetOrderHistoryLoadingUseCase,
    private val superAppActivityWidgetAppConfig: GetSuperAppActivityWidgetUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<OrdersCenterViewModel.State>(
    initialState = State(
        activeOrders = Idle,
        orderHistory = Idle,
        categories = Idle,
        selectedCategory = CategoryUiModel.AllCategory,
        isLoading = false
    ),
    coroutineDispatcherProvider,
) {

    /**
     * Last loading value reported by each source, kept outside State so either reducer can OR in
     * the other source; both are written only inside applyState reducers.
     */
    private var isOrderHistoryLoading = false
    private var isRideHistoryLoading = false

    /**
     * The fetch runs on the IO dispatcher for the initial AllCategory, and the collectors then
     * fold each emission into State.
     */
    init {
        fetchOrderHistory(currentState.selectedCategory)
        loadOrderHistory()
        observeOnActiveOrders()
        observeOnLoading()
    }

    /**
     * The derived vals below are computed when a State is built, so every copy() recomputes them
     * from the new fields.
     */
    data class State(
        val activeOrders: Resource<ImmutableList<ActiveOrderUiModel>> = Loading,
        val cabActiveOrder: ActiveOrderUiModel? = null,
        val orderHistory: Resource<ImmutableList<OrderModel>>,
        val rideOrderHistory: Resource<ImmutableList<OrderModel>> = Loading,
        val categories: Resource<ImmutableList<CategoryUiModel>>,
        val selectedCategory: CategoryUiModel,
        val isLoading: Boolean
    ) {
        val activeOrdersBasedOnCategory =
            filterActiveOrders(selectedCategory, activeOrders)

        val historyBasedOnCategory =
            combineOrderHistory(selectedCategory, orderHistory, rideOrderHistory)

        /**
         * Non-Success values pass through unchanged. AllCategory keeps the list, and
         * CustomCategory keeps orders whose type equals the key: with key "food" and orders typed
         * food, ride, food, two remain.
         */
        fun filterActiveOrders(
            categoryUiModel: CategoryUiModel,
            activeOrders: Resource<ImmutableList<ActiveOrderUiModel>>,
        ): Resource<ImmutableList<ActiveOrderUiModel>> {
            return if (activeOrders is Success) {
                when (categoryUiModel) {
                    is CategoryUiModel.AllCategory -> activeOrders

                    is CategoryUiModel.CustomCategory -> Success(
                        data = persistentListOf(
                            *activeOrders.data.filter { activeOrder ->
                                activeOrder.type == categoryUiModel.key
                            }.toTypedArray()
                        )
                    )
                }
            } else {
                activeOrders
            }
        }

        /**
         * Both sources must be Success; if either is Idle or Loading the result is Loading.
         * Success lists are merged, sorted newest first by updatedAt.value, then filtered by type
         * like the active orders: updatedAt values 5 (history) and 9 (ride) give the ride order
         * first.
         */
        fun combineOrderHistory(
            categoryUiModel: CategoryUiModel,
            orderHistory: Resource<ImmutableList<OrderModel>>,
            rideOrderHistory: Resource<ImmutableList<OrderModel>>,
        ): Resource<ImmutableList<OrderModel>> {
            return if (orderHistory is Success && rideOrderHistory is Success) {
                val combinedOrderHistory = persistentListOf(
                    *listOf(
                        orderHistory.data,
                        rideOrderHistory.data
                    ).flatten()
                        .sortedByDescending { order -> order.updatedAt.value }
                        .toTypedArray()
                )

                Success(
                    data = when (categoryUiModel) {
                        is CategoryUiModel.AllCategory -> combinedOrderHistory

                        is CategoryUiModel.CustomCategory -> persistentListOf(
                            *combinedOrderHistory.filter { order ->
                                order.type == categoryUiModel.key
                            }.toTypedArray()
                        )
                    }
                )
            } else {
                Loading
            }
        }
    }

    /**
     * Puts the cab order first and records it as cabActiveOrder, so later active-order emissions
     * keep it at the front.
     */
    fun addCabActiveOrder(cabActiveOrder: ActiveOrderUiModel) {
        applyState { applyCabActiveOrder(cabActiveOrder) }
    }

    fun addRideHistories(value: List<OrderModel>) {
        applyState { applyRideHistories(value) }
    }

    /**
     * The fetch is only launched here, so the selected category changes in State before the fetch
     * finishes.
     */
    fun categorySelected(selected: CategoryUiModel) {
        fetchOrderHistory(selected)
        trackFilterClick(selected.key)
        applyState { applySelectedCategory(selected) }
    }

    /**
     * A null cabEnabled in the widget config counts as disabled.
     */
    fun isCabEnabled(): Boolean {
        return superAppActivityWidgetAppConfig().cabEnabled ?: false
    }

    /**
     * Maps the category to its ventureType and calls the fetch use case, whose return value is
     * ignored; State changes only through the collectors. Any exception is printed and swallowed,
     * so a failed fetch leaves State as it was.
     */
    fun fetchOrderHistory(categoryUiModel: CategoryUiModel) {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                val ventureCode = categoryUiModel
                    .mapToOrderCategoryModel()
                    .ventureType
                fetchOrderHistoryUseCase(ventureCode)
            }.onFailure { it.printStackTrace() }
        }
    }

    fun loadOrderHistory() {
        launch {
            // Null history emissions are dropped, so the previous history stays shown.
            getOrderHistoryUseCase().filterNotNull().collect { orderHistory ->
                applyState { applyOrderHistory(orderHistory) }
            }
        }
        launch {
            // Null category lists inside the response become empty lists before conversion, so a
            // null response still yields the AllCategory entry.
            getOrdersHistoryCategoryUseCase().collect { response ->
                applyState { applyCategories(response.map { it.orEmpty() }) }
            }
        }
    }

    /**
     * Repeats the fetch for the currently selected category; any paging is left to the use case.
     */
    fun loadMoreOrderHistory() {
        fetchOrderHistory(currentState.selectedCategory)
    }

    private fun observeOnActiveOrders() {
        launch {
            // A null emission falls back to ActiveOrders.default. A known cab order is prepended:
            // cab order C with fetched [A, B] gives [C, A, B].
            getActiveOrdersUseCase().collect { activeOrders ->
                val activeOrderList = currentState.cabActiveOrder.let { activeOrder ->
                    (activeOrders ?: ActiveOrders.default).toUiModel(
                    ).activeOrders.let { orders ->
                        if (activeOrder == null) {
                            orders
                        } else {
                            listOf(activeOrder).plus(orders)
                        }
                    }
                }
                applyState { applyCabActiveOrders(activeOrderList) }
            }
        }
    }

    /**
     * isLoading stays true while either this flow or rideHistoryIsLoading reports loading.
     */
    fun observeOnLoading() {
        // Each emission passes through applyLoading, which ORs it with the last ride-loading
        // value.
        launch {
            getOrdersHistoryIsLoadingUseCase().collect { isLoading ->
                applyState { applyLoading(isLoading) }
            }
        }
    }

    /**
     * This and the other event helpers read the user id from the use case each time and, except
     * for the filter click, the current category key.
     */
    fun orderHistoryPageActiveOrderCardClickEvent(orderId: String, status: String) {
        orderHistoryPageActiveOrderCardClick(
            category = currentState.selectedCategory.key,
            userId = getUserIdUseCase.execute(),
            orderId = orderId,
            status = status
        )
    }

    fun orderHistoryPageActiveOrderCardViewEvent(orderId: String, status: String) {
        orderHistoryPageActiveOrderCardView(
            category = currentState.selectedCategory.key,
            userId = getUserIdUseCase.execute(),
            orderId = orderId,
            status = status
        )
    }

    fun orderHistoryPageOrderHistoryCardClickEvent(orderId: String) {
        orderHistoryPageOrderHistoryCardClick(
            category = currentState.selectedCategory.key,
            userId = getUserIdUseCase.execute(),
            orderId = orderId
        )
    }

    /**
     * Takes the clicked category key directly, because categorySelected calls it before the
     * selection reaches State.
     */
    fun trackFilterClick(tab: String) {
        superappOrderHistoryPageFilterClick(
            category = tab,
            userId = getUserIdUseCase.execute()
        )
    }

    /**
     * Sets ride history back to Loading, so the merged history reads Loading until
     * addRideHistories supplies a new list.
     */
    fun resetRideHistories() {
        applyState { clearRideHistories() }
    }

    fun rideHistoryIsLoading(loading: Boolean) {
        applyState { applyRideHistoryLoading(loading) }
    }

    fun superappOrderHistoryPageViewEvent() {
        superappOrderHistoryPageView(userId = getUserIdUseCase.execute())
    }

    private fun State.applyCabActiveOrder(
        activeOrder: ActiveOrderUiModel
    ): State {
        // Drops any entry with the same id from the current active orders before prepending, so
        // the cab order appears once. When the current orders yield no data, the list holds only
        // this order.
        return copy(
            activeOrders = Success(
                data = persistentListOf(
                    *listOf(activeOrder).plus(
                        currentState.activeOrders.data
                            ?.filterNot { it.id == activeOrder.id }
                            .orEmpty()
                    ).toTypedArray()
                )
            ),
            cabActiveOrder = activeOrder
        )
    }

    /**
     * Replaces the whole history with the latest emission rather than appending.
     */
    private fun State.applyOrderHistory(
        histories: List<OrderModel>
    ): State {
        return copy(orderHistory = Success(persistentListOf(*histories.toTypedArray())))
    }

    private fun State.applyRideHistories(
        histories: List<OrderModel>
    ): State {
        return copy(rideOrderHistory = Success(persistentListOf(*histories.toTypedArray())))
    }

    private fun State.applySelectedCategory(
        categoryUiModel: CategoryUiModel
    ): State {
        return copy(selectedCategory = categoryUiModel)
    }

    /**
     * Loading, not an empty Success, makes the merged history Loading instead of showing only the
     * order history.
     */
    private fun State.clearRideHistories(): State {
        return copy(rideOrderHistory = Loading)
    }

    private fun State.applyRideHistoryLoading(
        loading: Boolean
    ): State {
        // The new value is stored before the OR is computed. With the order-history flag true and
        // ride loading false, isLoading stays true; it becomes false only once both are false.
        isRideHistoryLoading = loading
        return copy(isLoading = loading || isOrderHistoryLoading)
    }

    private fun State.applyLoading(
        loading: Boolean
    ): State {
        isOrderHistoryLoading = loading
        return copy(isLoading = loading || isRideHistoryLoading)
    }

    private fun State.applyCabActiveOrders(
        cabActiveOrders: List<ActiveOrderUiModel>
    ): State {
        // Replaces the full active-order list, including the prepended cab order.
        return copy(activeOrders = Success(persistentListOf(*cabActiveOrders.toTypedArray())))
    }

    private fun State.applyCategories(
        categories: Resource<List<OrderCategoryModel>>
    ): State {
        // The category payload is converted to UI models, and any non-success state is mapped
        // as-is.
        return copy(
            categories = categories.map { categoriesData ->
                categoriesData.toCategoryUiModels()
            }
        )
    }

    /**
     * AllCategory always comes first: categories food and ride give All, food, ride.
     */
    private fun List<OrderCategoryModel>.toCategoryUiModels(): ImmutableList<CategoryUiModel> {
        return persistentListOf(
            *(listOf(CategoryUiModel.AllCategory) + map { categoriesData ->
                categoriesData.toUiModel()
            }).toTypedArray()
        )
    }
}
