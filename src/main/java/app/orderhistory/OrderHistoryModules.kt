@file:JvmName("OrderHistoryModules")

package app.orderhistory

import orderapi.ActiveOrderApi
import orderapi.OrderRetrofitApiV2
import repository.ActiveOrderRepository
import orderdomain.OrderConfigB
import orderHistory.data.ActiveOrderRepositoryImp
import orderHistory.data.OrderHistoryRepositoryImp
import app.socket.activeorder.ActiveOrderEventHandler
import app.orderhistory.ui.ActiveOrderMapper
import app.orderhistory.ui.ActiveOrderWidgetMapper
import orderui.ActivityWidgetPopUpViewModel
import app.orderhistory.ui.OrdersCenterViewModel
import app.home.FetchActiveOrdersUseCase
import app.home.FetchOrderHistoryUseCase
import app.home.GetActiveOrdersUseCase
import app.home.GetOrderHistoryCategoriesUseCase
import app.home.GetOrderHistoryDataUseCase
import app.home.GetOrderHistoryLoadingUseCase
import app.home.GetSuperAppActivityWidgetUseCase
import app.home.RideStatusTransitionChecker
import app.home.SuperAppActivityWidgetPoller
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for order history and active orders.
 */
fun orderHistoryModule() =
    module {
        // Each factory builds a new instance on every resolution; get() picks dependencies by
        // parameter type.
        factory { GetOrderHistoryCategoriesUseCase(get()) }
        factory { GetOrderHistoryDataUseCase(get()) }
        factory { FetchOrderHistoryUseCase(get()) }
        factory { GetOrderHistoryLoadingUseCase(get()) }
        factory { GetActiveOrdersUseCase(get()) }
        factory { FetchActiveOrdersUseCase(get()) }
        factory { GetSuperAppActivityWidgetUseCase(get(), get()) }
        factory { SuperAppActivityWidgetPoller(get(), get()) }
        factory { ActiveOrderWidgetMapper(get()) }
        factory { ActiveOrderMapper(get()) }
        factory { RideStatusTransitionChecker() }
        // Registered with factory, so each injection gets a separate view model instance.
        factory {
            ActivityWidgetPopUpViewModel(
                getActiveOrdersUseCase = get(),
                fetchActiveOrdersUseCase = get(),
                widgetPoller = get(),
                getRideUseCase = get(),
                rideStatusTransitionChecker = get(),
                activeOrderMapper = get(),
                getSuperAppActivityWidgetUseCase = get(),
                activeOrdersRefreshMain = get(),
                appConfigUseCase = get(),
                dispatchers = get(),
            )
        }
        factory {
            OrdersCenterViewModel(
                getOrderHistoryCategoriesUseCase = get(),
                getOrderHistoryDataUseCase = get(),
                fetchOrderHistoryUseCase = get(),
                getActiveOrdersUseCase = get(),
                getOrderHistoryLoadingUseCase = get(),
                getSuperAppActivityWidgetUseCase = get(),
                loadingStateMain = get(),
                dispatchers = get(),
            )
        }
        // One instance serves both ActiveOrderRepositoryImp and ActiveOrderRepository requests, so
        // state held in it is shared by both. Koin resolves lazily, so the ActiveOrderApi defined
        // below is found here.
        single<ActiveOrderRepositoryImp> {
            ActiveOrderRepositoryImp(
                activeOrderApi = get(),
            )
        } bind ActiveOrderRepository::class

        // Needs a Retrofit definition in the graph; without one, the first resolution throws.
        single {
            get<Retrofit>().create(ActiveOrderApi::class.java)
        }

        //region — Active Order Socket Handler —
        single {
            // Kept as single so only one handler exists per Koin container.
            ActiveOrderEventHandler(
                activeOrderRepository = get(),
                getSuperAppActivityWidgetUseCase = get(),
                socketMessaging = get(),
                socketDataParser = get(),
                dispatchers = get(),
            )
        }
        //endregion

        single<OrderHistoryRepositoryImp> {
            // Bound to OrderConfigB, so asking for OrderConfigB returns this same singleton.
            OrderHistoryRepositoryImp(
                orderRetrofitApi = get(),
            )
        } bind OrderConfigB::class

        single {
            get<Retrofit>().create(OrderRetrofitApiV2::class.java)
        }
    }
