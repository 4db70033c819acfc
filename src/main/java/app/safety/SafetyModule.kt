/*
 * Wires the safety feature into Koin: a Retrofit-generated SafetyApi feeds a remote
 * SafetyRepository, which RequestOldSafetyUseCase combines with the ActiveSafetyStore. That store
 * is a single, so the use case, every SafetyStore and the SafetyStatusViewModel all share one
 * instance and see the same active-safety data. Stateless helpers and use cases are factories,
 * while the API, repository, store and location channel are singles. No provider reads its
 * ParametersHolder.
 */
package app.safety

import app.callcenter.PhoneNumberHolder
import app.config4.ChannelConfig
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.location.mapmovement.GetLocationAddressUseCase
import app.ride.state2.RidePreviewConfigHolder
import app.safety2.ActiveSafetyStore
import app.safety2.ActiveSafetyStoreImpl
import app.safety2.SafetyStore
import app.state4.AppConfigRepository
import location4.LocationProvider2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import passenger.safety.ui.SafetyViewModel
import passenger.safety.ui.SafetyViewModel2
import retrofit2.Retrofit
import ride.mapping2.GetRideUseCase
import safety.state.RequestOldSafetyUseCase
import oldsafety.RemoteSafetyRepository
import oldsafety.SafetyApi
import oldsafety.SafetyRepository

/**
 * Each call builds a new Module and fills it through declareSafetyModule.
 */
fun createSafetyModule(): Module = module { declareSafetyModule(this) }

private fun declareSafetyModule(module: Module) {
    module.single { provideSafetyApi(this, it) }

    module.single { provideSafetyRepository(this, it) }

    module.factory { provideSafetyHelper(this, it) }

    // Must stay a single: if it were a factory, RequestOldSafetyUseCase would write to a different
    // store than the one SafetyStore and the view model read.
    module.single { provideSafetyCache(this, it) }

    // A new SafetyStore is made on each lookup, but each one wraps the same shared
    // ActiveSafetyStore.
    module.factory { provideSafetyStore(this, it) }

    // The definition is typed as the ride.mapping2 interface, so callers asking for that type
    // receive the safety.state implementation; get() resolves its constructor argument from the
    // graph.
    module.factory<ride.mapping2.GetSafetyStatusUseCase> { safety.state.GetSafetyStatusUseCase(get()) }

    // Also resolvable through its abstract base type
    module.viewModelOf(::SafetyRequestViewModel) { bind<SafetyViewModel>() }

    // Callers asking for SafetyViewModel2 receive a SafetyStatusViewModel.
    module.viewModel<SafetyViewModel2> { provideSafetyViewModel(this, it) }

    // Needs androidContext() to have been registered when Koin starts, or resolution fails.
    module.single { provideSafetyGateway(this, it) }

    module.factory { provideSafetyFetcher(this, it) }
}

/**
 * Retrofit must be declared in another module; create builds the SafetyApi implementation once,
 * because the definition is a single.
 */
private fun provideSafetyApi(scope: Scope, parameters: ParametersHolder): SafetyApi {
    return scope.get<Retrofit>(Retrofit::class).create(SafetyApi::class.java)
}

private fun provideSafetyRepository(scope: Scope, parameters: ParametersHolder): SafetyRepository {
    return RemoteSafetyRepository(
        scope.get<SafetyApi>(SafetyApi::class),
        scope.get<GetRideUseCase>(GetRideUseCase::class)
    )
}

private fun provideSafetyHelper(scope: Scope, parameters: ParametersHolder): SafetyStatusChecker {
    return SafetyStatusChecker()
}

private fun provideSafetyCache(scope: Scope, parameters: ParametersHolder): ActiveSafetyStore {
    return ActiveSafetyStoreImpl()
}

private fun provideSafetyStore(scope: Scope, parameters: ParametersHolder): SafetyStore {
    return SafetyStore(scope.get<ActiveSafetyStore>(ActiveSafetyStore::class))
}

private fun provideSafetyViewModel(scope: Scope, parameters: ParametersHolder): SafetyViewModel2 {
    return SafetyStatusViewModel(
        scope.get<ActiveSafetyStore>(ActiveSafetyStore::class),
        scope.get<AppConfigRepository>(AppConfigRepository::class),
        scope.get<GetLocationAddressUseCase>(GetLocationAddressUseCase::class),
        scope.get<RidePreviewConfigHolder>(RidePreviewConfigHolder::class),
        scope.get<GetRideUseCase>(GetRideUseCase::class),
        scope.get<SafetyStatusChecker>(SafetyStatusChecker::class),
        scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class)
    )
}

private fun provideSafetyGateway(scope: Scope, parameters: ParametersHolder): ChannelConfig {
    return SendUserLocationController(
        scope.get<AppConfigRepository>(AppConfigRepository::class),
        scope.androidContext()
    )
}

/**
 * A fresh use case per lookup, still bound to the single repository and the shared store.
 */
private fun provideSafetyFetcher(scope: Scope, parameters: ParametersHolder): RequestOldSafetyUseCase {
    return RequestOldSafetyUseCase(
        scope.get<SafetyRepository>(SafetyRepository::class),
        scope.get<ActiveSafetyStore>(ActiveSafetyStore::class)
    )
}
