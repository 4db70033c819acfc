/*
 * Declares a Koin module that tells the container how to build location trackers, local storage
 * caches and network clients, plus helpers that register extra lookup types on a definition.
 * Entries marked single are built once, on first request, and then reused. Factory entries build a
 * new object on every get. Dependencies are resolved lazily when an object is first requested, so
 * declaration order does not matter. Network objects form a chain: KeyStoreProvider yields the
 * KeyStore, which feeds HttpClientFactory together with TokenRefreshCoordinator, and the factory's
 * two clients are exposed under named qualifiers.
 */
package app.di4

import android.content.Context
import app.init.ApplicationHolder
import app.installcheck.AppInstallChecker
import app.location.tracker.LocationTrackerGroup
import app.location.tracker.MapboxLocationTracker
import app.location.tracker.CalbevanLocationTracker
import app.location.tracker.NetworkLocationTracker
import app.navigation4.LocationStatusMonitor
import app.storage.DataStoreProvider
import app.storage.DiskCache
import app.storage.SharedPreferencesCache
import app.storage.TtsFileCache
import api.BaseApiClient
import app.provider.ApplicationProvider
import app.datastore.DataStoreCreator
import persistence.NativeCache
import io.ktor.client.HttpClient
import java.security.KeyStore
import calbevan.location.CalbevanLocationManager
import location.config.LocationConfigProvider
import network.GrpcNavigationClientProvider
import network.HttpClientFactory
import network.KeyStoreProvider
import network.TokenRefreshCoordinator
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val platformModule: Module = module {
    // Kept as a single so every CalbevanLocationTracker instance uses the same manager.
    single<CalbevanLocationManager> { CalbevanLocationManager() }


    // Factory, so each request for a tracker, including the one from createRepository, builds a
    // fresh instance and resolves its constructor arguments at that moment.
    factory<MapboxLocationTracker> { params ->
        MapboxLocationTracker(
            context = get(),
            requestExecutor = get(),
            dispatcherProvider = get(),
        )
    }

    factory<NetworkLocationTracker> { params ->
        NetworkLocationTracker(
            context = get(),
            getAppConfigFlowUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    factory<CalbevanLocationTracker> { params ->
        CalbevanLocationTracker(
            getAppConfigFlowUseCase = get(),
            calbevanLocationConfigProvider = get(),
            getRoutingStateFlowUseCase = get(),
            calbevanLocation = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    factory<LocationConfigProvider> { LocationConfigProvider(get(), get(), get()) }

    factory<ApplicationHolder> { params ->
        ApplicationHolder(
            application = get()
        )
    }

    // Delegates to createRepository, so each group is assembled from three freshly built trackers.
    factory<LocationTrackerGroup> {
        createRepository()
    }

    factory<LocationStatusMonitor> { params ->
        LocationStatusMonitor(
            activityResultLauncher = get(),
            context = get(),
            multiLocationTracker = get()
        )
    }

    // onOptions runs addApplicationProviderType on this definition, so a request for
    // ApplicationProvider also returns an AppInstallChecker.
    factory<AppInstallChecker> { params ->
        AppInstallChecker(
            context = get<Context>()
        )
    }.onOptions { this.addApplicationProviderType() }

    single<DataStoreProvider> { params ->
        DataStoreProvider(
            context = get()
        )
    }.onOptions { this.addDataStoreCreatorType() }

    // Single with DiskCache as a secondary type, so get<TtsFileCache>() and get<DiskCache>()
    // return the same instance.
    single<TtsFileCache> { params ->
        TtsFileCache(
            context = get()
        )
    }.onOptions { this.addDiskCacheType() }

    single<SharedPreferencesCache> {
        SharedPreferencesCache(
            context = get()
        )
    }.onOptions { this.addNativeCacheType() }

    // Single, so both qualified HTTP clients below come from one factory object.
    single<HttpClientFactory> { params ->
        HttpClientFactory(
            keyStore = get(),
            tokenRefreshCoordinator = get()
        )
    }


    // Single, so HttpClientFactory and GrpcNavigationClientProvider share one coordinator.
    single<TokenRefreshCoordinator> { params ->
        TokenRefreshCoordinator(
            getUserAccessTokenUseCase = get(),
            fetchNewAccessTokenUseCase = get()
        )
    }

    single<GrpcNavigationClientProvider> { params ->
        GrpcNavigationClientProvider(
            headerDataProvider = get(),
            tokenRefreshCoordinator = get()
        )
    }.onOptions { addBaseApiClientType() }

    // Callers select this client by passing the same name to named(). A get<HttpClient>() without
    // a qualifier matches neither of these two definitions.
    single<HttpClient>(qualifier = named("secure_http_client") ) { params ->
        get<HttpClientFactory>().secureHttpClient
    }

    single<HttpClient>(qualifier = named("non_secure_http_client") ) { params ->
        get<HttpClientFactory>().nonSecureHttpClient
    }


    // Although this provider is a factory, the KeyStore definition below is a single, so
    // getKeyStore runs only on the first KeyStore request.
    factory<KeyStoreProvider> { params ->
        KeyStoreProvider(
            context = get()
        )
    }

    single<KeyStore> { params ->
        get<KeyStoreProvider>().getKeyStore()
    }
}

/**
 * Builds a new list with DiskCache appended, which keeps any secondary types added earlier on the
 * same definition.
 */
fun BeanDefinition<*>.addDiskCacheType() {
    this.secondaryTypes = this.secondaryTypes + DiskCache::class
}

fun BeanDefinition<*>.addNativeCacheType() {
    this.secondaryTypes = this.secondaryTypes + NativeCache::class
}

fun BeanDefinition<*>.addBaseApiClientType() {
    this.secondaryTypes = this.secondaryTypes + BaseApiClient::class
}

fun BeanDefinition<*>.addApplicationProviderType() {
    this.secondaryTypes = this.secondaryTypes + ApplicationProvider::class
}

fun BeanDefinition<*>.addDataStoreCreatorType() {
    this.secondaryTypes = this.secondaryTypes + DataStoreCreator::class
}

/**
 * Resolves each tracker from the calling scope. Because all three are factories, every
 * LocationTrackerGroup gets its own tracker objects.
 */
private fun Scope.createRepository(): LocationTrackerGroup {
    return LocationTrackerGroup(
        mapboxLocationTracker = get<MapboxLocationTracker>(),
        networkLocationTracker = get<NetworkLocationTracker>(),
        calbevanLocationTracker = get<CalbevanLocationTracker>()
    )
}
