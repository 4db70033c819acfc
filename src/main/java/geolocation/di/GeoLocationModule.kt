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

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

import app.location14.LocationDataSource
import app.location14.UserGeoLocationRepositoryImp

import retrofit2.Retrofit

import taxi.tap30.passenger.service.microservices.geolocation.WifiAccessPointTrackerMicroService

import app.geolocation2.GetInHouseGeoLocationUseCase
import app.geolocation2.InHouseGeoLocationFlowUseCase

import app.location.source.UserLocationSource

/**
 * Each block declares one definition under its class. The get calls inside each lambda run only
 * when an instance is built, so a dependency may be declared later in this function.
 */
fun declareModule(m: Module) {
    // A single caches one instance for the whole root scope. The ApplicationHolder built for it
    // is kept for that singleton's lifetime.
    m.single {
        CalbevanLocationMicroService(
            get<ApplicationHolder>(),
            get<LocationApi2>(),
            get<GetAppConfigUseCase>(),
            get<GpsUserLocationDataStore>(),
            get<CoroutineDispatcherProvider>()
        )
    }

    m.single {
        InHouseGeoLocationMicroService(
            get<GetAppConfigUseCase>(),
            get<GetInHouseGeoLocationUseCase>(),
            get<UserLocationSource>(),
            get<LocationDataSource>(),
            get<CoroutineDispatcherProvider>()
        )
    }

    m.single {
        WifiAccessPointTrackerMicroService(
            get<Context>(),
            get<GetAppConfigUseCase>(),
            get<LocationChecker>(),
            get<LocationDataSource>(),
            get<CoroutineDispatcherProvider>()
        )
    }

    m.single {
        TelephonyTracker(
            get<Context>(),
            get<GetAppConfigUseCase>(),
            get<LocationDataSource>(),
            get<CoroutineDispatcherProvider>()
        )
    }

    // A factory builds a new instance on every resolution and is never created at start.
    m.factory {
        GetInHouseGeoLocationUseCase(
            get<LocationDataSource>(),
            get<LocationProvider2>()
        )
    }

    // The flow use case is also bound as UserLocationSource. InHouseGeoLocationMicroService
    // receives a fresh InHouseGeoLocationFlowUseCase through this binding.
    m.factory {
        InHouseGeoLocationFlowUseCase(
            get<LocationDataSource>(),
            get<GetInHouseGeoLocationUseCase>()
        )
    } bind UserLocationSource::class

    // The single repository instance also answers requests for LocationDataSource and
    // LocationApi2. The microservices, trackers and use cases that ask for either type therefore
    // share this one object. Removing a secondary type leaves those get calls unresolved unless
    // another definition supplies that type.
    m.single {
        UserGeoLocationRepositoryImp(
            get<GeoLocationApi>(),
        )
    } binds arrayOf(LocationDataSource::class, LocationApi2::class)

    // Resolving GeoLocationApi needs a Retrofit definition in a loaded module. The service
    // interface is created once and cached with the singleton.
    m.single<GeoLocationApi> {
        get<Retrofit>().create(GeoLocationApi::class.java)
    }

    // As a factory, every request gets a new ApplicationHolder wrapping the same Application.
    m.factory {
        ApplicationHolder(
            get<Application>(),
        )
    }
}

/**
 * Wraps the declarations in a Module so they can be loaded with the other Koin modules.
 */
fun geoLocationModule(): Module {
    return module { declareModule(this) }
}
