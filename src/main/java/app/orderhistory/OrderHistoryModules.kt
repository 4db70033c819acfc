/*
 * Registers with Koin how to build the order history and active order features: use cases,
 * mappers, activity widget parts, view models, repositories and Retrofit APIs. Each get() is
 * resolved by the parameter's type when its definition is first requested, not when the module
 * loads. So a definition may refer to one declared further down, as the repositories do with the
 * APIs. A factory entry gives a new object on every request, and a single entry gives one shared
 * object per Koin container.
 */
@file:JvmName("OrderHistoryModules")

package app.orderhistory

import remote.ActiveOrderApi
import orderHistory.data.api.OrderRetrofitApiV2
import repository.ActiveOrderRepository
import repository.OrderHistoryRepository
import orderHistory.data.ActiveOrderRepositoryImp
import orderHistory.data.OrderHistoryRepositoryImp
import app.socket.activeorder.ActiveOrderEventHandler
import app.orderhistory.ui.ActiveOrderMapper
import app.orderhistory.ui.ActiveOrderWidgetMapper
import app.orderhistory.ui.ActivityWidgetPopUpViewModel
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
import activity.widget.ActivityWidgetProgressRepository
import activitywidget.ActivityWidgetLastProgressedState
import activitywidget.ActivityWidgetStore
import activitywidget.GetActivityWidgetLastProgressedStateUseCase
import activitywidget.GetActivityWidgetUseCase
import activitywidget.ProgressEstimator
import activitywidget.ServerProgressEstimator
import activitywidget.SetLastProgressedStateUseCase
import activitywidget.presentation.ActivityWidgetViewModel
import app.activitywidget.ActivityWidgetProgress
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module for order history and active orders.
 */
fun orderHistoryModule() =
    module {
        // Each get() fills one constructor argument by its type; if a constructor gains a
        // parameter, it needs one more get() here, or resolution fails when that use case is
        // requested.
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
        // The orders center's activity widget; the last progressed state is kept for the process.
        single<ActivityWidgetProgress> { ActivityWidgetProgressRepository(get()) }
        single { ActivityWidgetLastProgressedState() }
        factory { GetActivityWidgetUseCase(get(), get(), get(), get(), get()) }
        factory { ActivityWidgetStore(get()) }
        factory { ProgressEstimator(get()) }
        factory { ServerProgressEstimator(get()) }
        factory { GetActivityWidgetLastProgressedStateUseCase(get()) }
        factory { SetLastProgressedStateUseCase(get()) }
        // Koin's viewModel DSL ties this instance to its owner's ViewModelStore; the ten
        // positional get() calls must match the constructor's parameter count and types.
        viewModel { ActivityWidgetViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory {
            // Declared with factory rather than viewModel, so each request builds a fresh
            // instance; named arguments keep this working if constructor parameters are reordered,
            // but not if they are renamed.
            ActivityWidgetPopUpViewModel(
                getActiveOrdersUseCase = get(),
                fetchActiveOrdersUseCase = get(),
                pollingActiveOrdersUseCase = get(),
                getRideUseCase = get(),
                rideActivityWidgetVisibilityUseCase = get(),
                activityWidgetWrapperForRide = get(),
                superAppActivityWidgetAppConfig = get(),
                getUserIdUseCase = get(),
                getAppConfigUseCase = get(),
                coroutineDispatcherProvider = get(),
            )
        }
        factory {
            // Same factory pattern as the pop-up view model, so the container keeps no orders
            // center view model between requests.
            OrdersCenterViewModel(
                getOrdersHistoryCategoryUseCase = get(),
                getOrderHistoryUseCase = get(),
                fetchOrderHistoryUseCase = get(),
                getActiveOrdersUseCase = get(),
                getOrdersHistoryIsLoadingUseCase = get(),
                superAppActivityWidgetAppConfig = get(),
                getUserIdUseCase = get(),
                coroutineDispatcherProvider = get(),
            )
        }
        // bind adds ActiveOrderRepository as a second type for this one definition, so a request
        // for either the interface or the implementation returns the same instance.
        single<ActiveOrderRepositoryImp> {
            ActiveOrderRepositoryImp(
                api = get(),
            )
        } bind ActiveOrderRepository::class

        // Builds the API proxy from the Retrofit instance held by the container; as a single, the
        // proxy is created only once.
        single {
            get<Retrofit>().create(ActiveOrderApi::class.java)
        }

        //region — Active Order Socket Handler —
        single {
            // One handler for the container's lifetime; its five dependencies are resolved once,
            // on its first request.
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
            // Bound to OrderHistoryRepository, so asking for it returns this same singleton.
            OrderHistoryRepositoryImp(
                api = get(),
            )
        } bind OrderHistoryRepository::class

        // Created once from the container's Retrofit instance, the same way as ActiveOrderApi
        // above.
        single {
            get<Retrofit>().create(OrderRetrofitApiV2::class.java)
        }
    }
