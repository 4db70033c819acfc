package app.di7

import app.ride.cache.RideCache
import app.ride.store.RideDataStore
import definition.BeanDefinition
import definition.Kind
import definition.KoinDefinition
import driver.UpdateRideDriverDeafness
import dsl.module
import instance.FactoryInstanceFactory
import instance.SingleInstanceFactory
import module.Module
import options.onOptions
import org.koin.core.parameter.ParametersHolder
import polling.RideChangeDetector
import rating.ActiveRatingUpdater
import app.receipt.ReceiptFetcher
import registry.ScopeRegistry
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.RideStateSource
import ride.RideStoreReader
import ride.RideUpdater
import ride.mapping2.UpdateRideUseCase
import app.callevel.RideFinishHandler
import app.callevel.RideLocationUpdater
import app.callevel.RideStoreUpdater
import org.koin.core.scope.Scope
import app.ride8.ResolveAppServiceTypeUseCase

/**
 * Wraps registerRideModule so the same bindings can also be added to a module built elsewhere.
 */
fun rideDataStoreModule(): Module {
    return module { registerRideModule(this) }
}

fun registerRideModule(module: Module) {
    // RideDataStore is the one store instance here. The four singletons below resolve it again
    // under other types, because indexPrimaryType binds each definition only to its primary type.
    val definition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideDataStore::class, null,
        RideRepositoryFactory(), Kind.Singleton, emptyList()
    )
    val single = SingleInstanceFactory(definition)
    module.indexPrimaryType(single)
    // Only singletons are queued for eager creation. The factories below skip this because they
    // build a new instance on every lookup anyway.
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(single)
    }
    KoinDefinition(module, single).onOptions(null)

    // GetRideUseCase, UpdateRideUseCase, RideStoreReader and RideLocationUpdater all return the
    // same RideDataStore object, so state written through one type is seen through the others.
    val gatewayDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, GetRideUseCase::class, null,
        { params -> provideRideGateway(this, params) },
        Kind.Singleton, emptyList()
    )
    val gatewaySingle = SingleInstanceFactory(gatewayDef)
    module.indexPrimaryType(gatewaySingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(gatewaySingle)
    }
    KoinDefinition(module, gatewaySingle)

    val storeDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, UpdateRideUseCase::class, null,
        { params -> provideRideStore(this, params) },
        Kind.Singleton, emptyList()
    )
    val storeSingle = SingleInstanceFactory(storeDef)
    module.indexPrimaryType(storeSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(storeSingle)
    }
    KoinDefinition(module, storeSingle)

    val cacheDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideStoreReader::class, null,
        { params -> provideRideCache(this, params) },
        Kind.Singleton, emptyList()
    )
    val cacheSingle = SingleInstanceFactory(cacheDef)
    module.indexPrimaryType(cacheSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(cacheSingle)
    }
    KoinDefinition(module, cacheSingle)

    val stateDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideLocationUpdater::class, null,
        { params -> provideRideState(this, params) },
        Kind.Singleton, emptyList()
    )
    val stateSingle = SingleInstanceFactory(stateDef)
    module.indexPrimaryType(stateSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(stateSingle)
    }
    KoinDefinition(module, stateSingle)

    // Factory: every get of RideStoreUpdater builds a new controller, each with its own new
    // RideFinishHandler.
    val ctrlDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideStoreUpdater::class, null,
        { params -> createRideController(this, params) },
        Kind.Factory, emptyList()
    )
    val ctrlFactory = FactoryInstanceFactory(ctrlDef)
    module.indexPrimaryType(ctrlFactory)
    KoinDefinition(module, ctrlFactory)

    val uCaseDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideFinishHandler::class, null,
        { params -> createRideUseCase(this, params) },
        Kind.Factory, emptyList()
    )
    val uCaseFactory = FactoryInstanceFactory(uCaseDef)
    module.indexPrimaryType(uCaseFactory)
    KoinDefinition(module, uCaseFactory)

    // RideStateSource, RideUpdater and Dispatcher2 each resolve the RideStoreUpdater factory once.
    // So each of them holds a different RideStoreUpdater instance, and they share only the
    // RideDataStore inside.
    val sessionDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideStateSource::class, null,
        { params -> provideRideSession(this, params) },
        Kind.Singleton, emptyList()
    )
    val sessionSingle = SingleInstanceFactory(sessionDef)
    module.indexPrimaryType(sessionSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(sessionSingle)
    }
    KoinDefinition(module, sessionSingle)

    val adapterDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, RideUpdater::class, null,
        { params -> provideRideAdapter(this, params) },
        Kind.Singleton, emptyList()
    )
    val adapterSingle = SingleInstanceFactory(adapterDef)
    module.indexPrimaryType(adapterSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(adapterSingle)
    }
    KoinDefinition(module, adapterSingle)

    val listenerDef = BeanDefinition(
        ScopeRegistry.rootScopeQualifier, Dispatcher2::class, null,
        { params -> provideRideListener(this, params) },
        Kind.Singleton, emptyList()
    )
    val listenerSingle = SingleInstanceFactory(listenerDef)
    module.indexPrimaryType(listenerSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(listenerSingle)
    }
    KoinDefinition(module, listenerSingle)
}

fun provideRideGateway(scope: Scope, params: ParametersHolder): GetRideUseCase =
    scope.get<RideDataStore>()

fun provideRideStore(scope: Scope, params: ParametersHolder): UpdateRideUseCase =
    scope.get<RideDataStore>()

fun provideRideCache(scope: Scope, params: ParametersHolder): RideStoreReader =
    scope.get<RideDataStore>()

fun provideRideState(scope: Scope, params: ParametersHolder): RideLocationUpdater =
    scope.get<RideDataStore>()

/**
 * updateRideUseCase receives the shared RideDataStore singleton, not a new store.
 */
fun createRideController(scope: Scope, params: ParametersHolder): RideStoreUpdater =
    RideStoreUpdater(
        updateRideUseCase = scope.get<RideDataStore>(),
        rideFinishHandler = scope.get<RideFinishHandler>(),
    )

/**
 * A new handler is built per call. None of its six dependencies is defined in this file, so
 * modules providing them must be loaded before the first lookup.
 */
fun createRideUseCase(scope: Scope, params: ParametersHolder): RideFinishHandler =
    RideFinishHandler(
        receiptFetcher = scope.get<ReceiptFetcher>(),
        updateRideDriverDeafness = scope.get<UpdateRideDriverDeafness>(),
        rideCache = scope.get<RideCache>(),
        resolveAppServiceTypeUseCase = scope.get<ResolveAppServiceTypeUseCase>(),
        activeRatingUpdater = scope.get<ActiveRatingUpdater>(),
        rideChangeDetector = scope.get<RideChangeDetector>(),
    )

fun provideRideSession(scope: Scope, params: ParametersHolder): RideStateSource =
    scope.get<RideStoreUpdater>()

fun provideRideAdapter(scope: Scope, params: ParametersHolder): RideUpdater =
    scope.get<RideStoreUpdater>()

fun provideRideListener(scope: Scope, params: ParametersHolder): Dispatcher2 =
    scope.get<RideStoreUpdater>()
