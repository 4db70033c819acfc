/*
 * Registers the ride history feature's dependencies in a Koin module: use cases, the
 * Retrofit-backed ride API, the remote history repository and view models. rideHistoryModule wraps
 * defineModule in module {}, and defineModule binds each type to a Scope function that resolves
 * its own dependencies with get(). These functions never read the parameter holder they receive.
 * Only the ride details view model takes its first argument from the parameters.
 */
@file:JvmName("RideHistoryModuleKt")

package ridehistory2

import app.ride.cache.RideCache
import app.ridehistory.usecase.GetRideHistoryDetailsImpl
import app.ridehistory.usecase.GetRideHistoryItemsUseCase
import app.ridehistory.usecase.GetRideReceiptUseCase
import app.ridehistory.RideHistoryViewModelImp
import app.ridehistory.usecase.CoreServicesIconsMapImpl
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.ride.action.LoadAction
import app.ride.state2.RidePreviewConfigHolder
import app.ride.state2.RideReceiptHolder
import app.ride3.DriverPictureFetcher
import app.service.AppServiceProvider
import app.state4.RideRepository
import analytics4.AnalyticsEventLogger
import ridehistory.PrebookRideViewModel
import ride.history2.RideHistoryDetailSource
import ride.history2.ExtraParamsProvider
import ride.mapping2.GetRideUseCase
import ridehistory.data.RemoteRideHistoryRepository
import ridehistory.data.RideHistoryRepository
import ridehistory.ui.ridedetails.RideDetailsViewModel
import app.addshortcut.AddShortcutViewModel
import ridereceipt.RideReceiptViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.api.RideApi

fun Module.defineModule() {
    factory<GetRideHistoryItemsUseCase> { createHistoryRepository(it) }
    factory<RideHistoryDetailSource> { createHistoryUseCase(it) }
    // A new Retrofit proxy is created on each lookup, which requires a Retrofit binding elsewhere
    // in the Koin graph.
    factory<RideApi> { createRideApi(it) }
    // As a single, one RemoteRideHistoryRepository is shared by both history use cases, and it
    // keeps the RideApi it got on first creation.
    single<RideHistoryRepository> { createRideRemoteSource(it) }
    factory<DriverPictureFetcher> { createSettingsStore(it) }
    // Requests for PrebookRideViewModel get a RideHistoryViewModelImp, the history list view
    // model.
    viewModel<PrebookRideViewModel> { createRideHistoryViewModel(it) }
    // The details route asks for its view model with the ride id as its parameter.
    viewModel { RideDetailsViewModel(it.get(), get(), get(), get(), get(), get()) }
    // The add-shortcut sheet of this graph resolves its own view model.
    viewModel { AddShortcutViewModel(get()) }
    // The ride receipt sheet of this graph (rideReceiptRoute) resolves its own view model.
    viewModel { RideReceiptViewModel(get(), get(), get()) }
    factory<GetRideReceiptUseCase> { createHistoryCache(it) }
    // The history view model below receives this CoreServicesIconsMapImpl as its
    // ExtraParamsProvider.
    factory<ExtraParamsProvider> { CoreServicesIconsMapImpl(get()) }
}

fun Scope.createHistoryRepository(it: ParametersHolder): GetRideHistoryItemsUseCase {
    return GetRideHistoryItemsUseCase(get<RideHistoryRepository>(), get<AppServiceProvider>())
}

fun Scope.createHistoryUseCase(it: ParametersHolder): RideHistoryDetailSource {
    return GetRideHistoryDetailsImpl(get<RideHistoryRepository>(), get<RidePreviewConfigHolder>())
}

fun Scope.createRideApi(it: ParametersHolder): RideApi {
    return get<Retrofit>().create(RideApi::class.java)
}

fun Scope.createRideRemoteSource(it: ParametersHolder): RideHistoryRepository {
    return RemoteRideHistoryRepository(get<RideApi>())
}

fun Scope.createSettingsStore(it: ParametersHolder): DriverPictureFetcher {
    return DriverPictureFetcher(get<RideRepository>())
}

fun Scope.createRideHistoryViewModel(it: ParametersHolder): PrebookRideViewModel {
    // Ten dependencies are passed by position, so their order must match the constructor. Any type
    // not bound in the graph fails at runtime when the view model is requested.
    return RideHistoryViewModelImp(get<GetRideHistoryItemsUseCase>(), get<RideCache>(), get<ErrorMessageParser>(), get<GetRideUseCase>(), get<AppServiceProvider>(), get<LoadAction>(), get<GetAppConfigUseCase>(), get<AnalyticsEventLogger>(), get<ExtraParamsProvider>(), get<CoroutineDispatcherProvider>())
}

/**
 * The ride repository and the receipt holder come from bindings outside this module.
 */
fun Scope.createHistoryCache(it: ParametersHolder): GetRideReceiptUseCase {
    return GetRideReceiptUseCase(get<RideRepository>(), get<RideReceiptHolder>())
}

/**
 * Each call returns a new Module holding every definition from defineModule.
 */
fun rideHistoryModule(): Module {
    return module { defineModule() }
}
