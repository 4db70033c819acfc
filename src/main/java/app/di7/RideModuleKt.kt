/*
 * Binds the ride data layer so that one RideDataStore singleton, built by RideRepositoryFactory,
 * backs GetRideUseCase, UpdateRideUseCase, RideStoreReader and RideLocationUpdater.
 * RideStoreUpdater is a factory that wraps that store together with a RideFinishHandler, itself a
 * factory that pulls receipt, rating, deafness and service-type collaborators. RideStateSource,
 * RideUpdater and Dispatcher2 are singletons that each resolve a RideStoreUpdater once and keep
 * it. Each of those three aliases therefore holds its own updater, while all of them share the
 * single store.
 */
package app.di7

import app.ride.cache.RideCache
import app.ride.store.RideDataStore
import ride.deafness.UpdateRideDriverDeafness
import org.koin.dsl.module
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import polling.RideChangeDetector
import app.rating.nps.ActiveRatingUpdater
import app.receipt.ReceiptFetcher
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.mapping2.DriverCallConfigUpdater as RideStateSource
import ride.mapping2.RideExtraInfoSetter as RideStoreReader
import ride.mapping2.RideWriter as RideUpdater
import ride.mapping2.UpdateRideUseCase
import app.callevel.RideFinishHandler
import app.callevel.RideLocationUpdater
import app.callevel.RideStoreUpdater
import org.koin.core.scope.Scope
import app.ride8.GetRideServiceTypeUseCase
import app.ride8.ResolveAppServiceTypeUseCase
import app.service.GetAppServiceTypesUseCase

fun rideDataStoreModule(): Module {
    return module { registerRideModule(this) }
}

fun registerRideModule(module: Module) {
    // Registered as a singleton, so all four interface bindings below receive this same
    // RideDataStore object.
    module.single<RideDataStore>(definition = RideRepositoryFactory()).onOptions(null)

    module.single<GetRideUseCase> { params -> provideRideGateway(this, params) }

    module.single<UpdateRideUseCase> { params -> provideRideStore(this, params) }

    module.single<RideStoreReader> { params -> provideRideCache(this, params) }

    module.single<RideLocationUpdater> { params -> provideRideState(this, params) }

    // Factory: every resolution builds a new updater, including the first creation of each of the
    // three singleton aliases below.
    module.factory<RideStoreUpdater> { params -> createRideController(this, params) }

    module.factory<RideFinishHandler> { params -> createRideUseCase(this, params) }

    // Binds GetAppServiceTypesUseCase to GetRideServiceTypeUseCase, whose two constructor
    // arguments are resolved by their inferred types.
    module.factory<GetAppServiceTypesUseCase> { GetRideServiceTypeUseCase(get(), get()) }
    module.factory { ResolveAppServiceTypeUseCase(get(), get()) }
    // A singleton, so every RideFinishHandler built here shares one UpdateRideDriverDeafness.
    module.single { UpdateRideDriverDeafness() }
    module.factory { polling.RideChangeDetector(get()) }
    module.factory { ride.mapping2.GetRideExtraInfoUseCase(get()) }
    // The messaging and call mappers that RideDto.toRide() injects.
    module.factory { SocketGatewayFactory().invoke(this, it) }
    module.factory { SocketEventFactory().invoke(this, it) }
    // The in-ride screen's favourite-interaction bus, one for the app.
    module.single { app.events2.BooleanClaim() }

    // The first resolution creates and caches a RideStoreUpdater for this alias, and RideUpdater
    // and Dispatcher2 each cache a different one.
    module.single<RideStateSource> { params -> provideRideSession(this, params) }

    module.single<RideUpdater> { params -> provideRideAdapter(this, params) }

    module.single<Dispatcher2> { params -> provideRideListener(this, params) }
}

/**
 * Returns the RideDataStore singleton typed as GetRideUseCase, which compiles only because
 * RideDataStore is a subtype of it.
 */
fun provideRideGateway(scope: Scope, params: ParametersHolder): GetRideUseCase =
    scope.get<RideDataStore>()

fun provideRideStore(scope: Scope, params: ParametersHolder): UpdateRideUseCase =
    scope.get<RideDataStore>()

fun provideRideCache(scope: Scope, params: ParametersHolder): RideStoreReader =
    scope.get<RideDataStore>()

fun provideRideState(scope: Scope, params: ParametersHolder): RideLocationUpdater =
    scope.get<RideDataStore>()

/**
 * RideFinishHandler comes from its factory, so each new updater also gets a new handler.
 */
internal fun createRideController(scope: Scope, params: ParametersHolder): RideStoreUpdater =
    RideStoreUpdater(
        rideDataStore = scope.get<RideDataStore>(),
        notifyWithNewRideUseCase = scope.get<RideFinishHandler>(),
    )

internal fun createRideUseCase(scope: Scope, params: ParametersHolder): RideFinishHandler =
    RideFinishHandler(
        asyncFetchReceiptUseCase = scope.get<ReceiptFetcher>(),
        updateRideDriverDeafness = scope.get<UpdateRideDriverDeafness>(),
        isInRideDataStore = scope.get<RideCache>(),
        getAppServiceTypeFromRideUseCase = scope.get<ResolveAppServiceTypeUseCase>(),
        updateActiveRatingUseCase = scope.get<ActiveRatingUpdater>(),
        oneTimeRideFinishedUseCase = scope.get<RideChangeDetector>(),
    )

fun provideRideSession(scope: Scope, params: ParametersHolder): RideStateSource =
    scope.get<RideStoreUpdater>()

fun provideRideAdapter(scope: Scope, params: ParametersHolder): RideUpdater =
    scope.get<RideStoreUpdater>()

fun provideRideListener(scope: Scope, params: ParametersHolder): Dispatcher2 =
    scope.get<RideStoreUpdater>()
