package app.inject

import app.bellaza.cache.NativeCacheAdapter
import app.bellaza.cache.PreferencesCache
import app.headers.CustomUrlApi
import app.headers.CalbevanApi as SecureApi
import app.time.ServerClock
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import app.dispatch.CoroutineDispatcherProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Qualifiers for different HTTP clients
const val SECURE_HTTP_CLIENT = "secure_http_client"
/**
 * Both names must match the qualifiers the HTTP clients are registered under, or resolving these
 * APIs fails.
 */
const val NON_SECURE_HTTP_CLIENT = "non_secure_http_client"

/**
 * Core module
 * Provides API services, caches, the dispatcher provider and the server clock
 */
val coreModule: Module = module {

    /**
     * SecureApi - API service using the secure HTTP client
     */
    single<SecureApi> {
        // The second argument is the client registered under SECURE_HTTP_CLIENT.
        SecureApi(
            get(),
            get(named(SECURE_HTTP_CLIENT))
        )
    }

    /**
     * CustomUrlApi - API service using the non-secure HTTP client
     */
    single<CustomUrlApi> {
        // The second argument is the client registered under NON_SECURE_HTTP_CLIENT.
        CustomUrlApi(
            get(),
            get(named(NON_SECURE_HTTP_CLIENT))
        )
    }

    single<PreferencesCache> {
        PreferencesCache(
            get()
        )
    }

    single<NativeCacheAdapter> {
        NativeCacheAdapter(
            get()
        )
    }

    /**
     * DefaultDispatcherProvider - also bound as DispatcherProvider (both of its interfaces)
     */
    singleOf(::DefaultDispatcherProvider) { bind<DispatcherProvider>(); bind<CoroutineDispatcherProvider>() }

    // One clock instance is shared by every component that injects it.
    single<ServerClock> {
        ServerClock()
    }
}
