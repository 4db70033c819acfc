package geolocation.di

import android.app.Application
import android.content.Context

import app.geolocation.GeoLocationApi

import app.init.ApplicationHolder

import app.config4.GetAppConfigUseCase

import app.dispatch.CoroutineDispatcherProvider

import app.location6.GpsUserLocationDataStore

import network.bridge.LocationApi2

import app.location12.LocationChecker

import location4.LocationProvider2

import app.telephony.InHouseGeoLocationMicroService
import app.telephony.CalbevanLocationMicroService
import app.telephony.TelephonyTracker

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

import app.location14.LocationDataSource
import app.location14.UserGeoLocationRepositoryImp

import retrofit2.Retrofit

import taxi.tap30.passenger.service.microservices.geolocation.WifiAccessPointTrackerMicroService

import app.geolocation2.GetInHouseGeoLocationUseCase
import app.geolocation2.InHouseGeoLocationFlowUseCase

import app.location.source.UserLocationSource

/**
 * Each block builds a definition, wraps it in an instance factory and indexes it under its class.
 * Singletons are also queued for eager creation when the module is created at start. The get calls
 * inside each lambda run only when an instance is built, so a dependency may be declared later in
 * this function.
 */
fun declareModule(m: Module) {
    val calbevanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, CalbevanLocationMicroService::class, null, {
        CalbevanLocationMicroService(
            get<ApplicationHolder>(ApplicationHolder::class, null, null),
            get<LocationApi2>(LocationApi2::class, null, null),
            get<GetAppConfigUseCase>(GetAppConfigUseCase::class, null, null),
            get<GpsUserLocationDataStore>(GpsUserLocationDataStore::class, null, null),
            get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )
    }, Kind.Singleton, emptyList())
    // A SingleInstanceFactory caches one instance for the whole root scope. The ApplicationHolder
    // built for it is kept for that singleton's lifetime.
    val calbevanFactory = SingleInstanceFactory(calbevanDefinition)
    m.indexPrimaryType(calbevanFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(calbevanFactory)
    }
    KoinDefinition(m, calbevanFactory).onOptions(null)


    val inHouseDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, InHouseGeoLocationMicroService::class, null, {
        InHouseGeoLocationMicroService(
            get<GetAppConfigUseCase>(GetAppConfigUseCase::class, null, null),
            get<GetInHouseGeoLocationUseCase>(GetInHouseGeoLocationUseCase::class, null, null),
            get<UserLocationSource>(UserLocationSource::class, null, null),
            get<LocationDataSource>(LocationDataSource::class, null, null),
            get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        )
    }, Kind.Singleton, emptyList())
    val inHouseFactory = SingleInstanceFactory(inHouseDefinition)
    m.indexPrimaryType(inHouseFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(inHouseFactory)
    }
    KoinDefinition(m, inHouseFactory).onOptions(null)


    val wifiTrackerDefinition =
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            WifiAccessPointTrackerMicroService::class,
            null,
            {
                WifiAccessPointTrackerMicroService(
                    get<Context>(
                        Context::class,
                        null,
                        null
                    ),
                    get<GetAppConfigUseCase>(
                        GetAppConfigUseCase::class,
                        null,
                        null
                    ),
                    get<LocationChecker>(
                        LocationChecker::class,
                        null,
                        null
                    ),
                    get<LocationDataSource>(
                        LocationDataSource::class,
                        null,
                        null
                    ),
                    get<CoroutineDispatcherProvider>(
                        CoroutineDispatcherProvider::class,
                        null,
                        null
                    )
                )
            },
            Kind.Singleton,
            emptyList()
        )
    val wifiTrackerFactory = SingleInstanceFactory(wifiTrackerDefinition)
    m.indexPrimaryType(wifiTrackerFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(wifiTrackerFactory)
    }
    KoinDefinition(m, wifiTrackerFactory).onOptions(null)


    val telephonyDefinition =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, TelephonyTracker::class, null, {
            TelephonyTracker(
                get<Context>(Context::class, null, null),
                get<GetAppConfigUseCase>(
                    GetAppConfigUseCase::class,
                    null,
                    null),
                get<LocationDataSource>(
                    LocationDataSource::class,
                    null,
                    null),
                get<CoroutineDispatcherProvider>(
                    CoroutineDispatcherProvider::class,
                    null,
                    null)
            )
        }, Kind.Singleton, emptyList())
    val telephonyFactory = SingleInstanceFactory(telephonyDefinition)
    m.indexPrimaryType(telephonyFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(telephonyFactory)
    }
    KoinDefinition(m, telephonyFactory).onOptions(null)


    val getInHouseDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, GetInHouseGeoLocationUseCase::class, null, {
        GetInHouseGeoLocationUseCase(
            get<LocationDataSource>(LocationDataSource::class, null, null),
            get<LocationProvider2>(LocationProvider2::class, null, null)
        )
    }, Kind.Factory, emptyList())
    // Kind.Factory builds a new instance on every resolution. Factories are never created at
    // start, so this one gets no prepareForCreationAtStart step.
    val getInHouseFactory = FactoryInstanceFactory(getInHouseDefinition)
    m.indexPrimaryType(getInHouseFactory)
    KoinDefinition(m, getInHouseFactory).onOptions(null)


    val flowDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, InHouseGeoLocationFlowUseCase::class, null, {
        InHouseGeoLocationFlowUseCase(
            get<LocationDataSource>(LocationDataSource::class, null, null),
            get<GetInHouseGeoLocationUseCase>(GetInHouseGeoLocationUseCase::class, null, null)
        )
    }, Kind.Factory, emptyList())
    val flowFactory = FactoryInstanceFactory(flowDefinition)
    m.indexPrimaryType(flowFactory)
    // The flow use case is also bound as UserLocationSource. InHouseGeoLocationMicroService
    // receives a fresh InHouseGeoLocationFlowUseCase through this binding.
    KoinDefinition(m, flowFactory).onOptions {
        secondaryTypes = secondaryTypes.plus(UserLocationSource::class)
    }


    val repositoryDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, UserGeoLocationRepositoryImp::class, null, {
        UserGeoLocationRepositoryImp(
            get<GeoLocationApi>(GeoLocationApi::class, null, null),
        )
    }, Kind.Singleton, emptyList())
    val repositoryFactory = SingleInstanceFactory(repositoryDefinition)
    m.indexPrimaryType(repositoryFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(repositoryFactory)
    }
    // The single repository instance also answers requests for LocationDataSource and
    // LocationApi2. The microservices, trackers and use cases that ask for either type therefore
    // share this one object. Removing a secondary type leaves those get calls unresolved unless
    // another definition supplies that type.
    KoinDefinition(m, repositoryFactory).onOptions {
        secondaryTypes = secondaryTypes.plus(LocationDataSource::class)
        secondaryTypes = secondaryTypes.plus(LocationApi2::class)
    }


    // Resolving GeoLocationApi needs a Retrofit definition in a loaded module. The service
    // interface is created once and cached with the singleton.
    val apiDefinition = BeanDefinition<GeoLocationApi>(ScopeRegistry.rootScopeQualifier, GeoLocationApi::class, null, {
        get<Retrofit>(Retrofit::class, null, null).create(GeoLocationApi::class.java)
    }, Kind.Singleton, emptyList())
    val apiFactory = SingleInstanceFactory(apiDefinition)
    m.indexPrimaryType(apiFactory)
    if (m._createdAtStart) {
        m.prepareForCreationAtStart(apiFactory)
    }
    KoinDefinition(m, apiFactory)


    // As a factory, every request gets a new ApplicationHolder wrapping the same Application.
    val applicationHolderDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, ApplicationHolder::class, null, {
        ApplicationHolder(
            get<Application>(Application::class, null, null),
        )
    }, Kind.Factory, emptyList())
    val applicationHolderFactory = FactoryInstanceFactory(applicationHolderDefinition)
    m.indexPrimaryType(applicationHolderFactory)
    KoinDefinition(m, applicationHolderFactory).onOptions(null)
}

/**
 * Wraps the declarations in a Module so they can be loaded with the other Koin modules.
 */
fun geoLocationModule(): Module {
    return module { declareModule(this) }
}
