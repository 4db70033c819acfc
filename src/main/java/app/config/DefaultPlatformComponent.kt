/*
 * Supplies the LocationProviders dependencies on Android: a key-value store, GPS and network
 * location sources, a cell and Wi-Fi signal provider, and an HTTP client factory. The store and
 * the three providers are each built on first read through a lazy delegate and then reused, so
 * repeated property reads return the same instance. The companion's factory functions receive the
 * component itself to read application and applicationInfo, which keeps construction out of the
 * constructor. createHttpClient, by contrast, wraps a new LocationHttpClient on every call.
 */
package app.config

import android.app.Application
import app.core.coroutine.DefaultDispatcherProvider
import app.location.network.LocationHttpClient
import app.location.network.TokenProvider
import app.location11.AndroidGpsLocationProvider
import app.location11.AndroidNetworkLocationProvider
import app.location11.AndroidSignalProvider
import app.location11.CellWifiProvider
import app.location11.FusedLocationProvider
import app.location11.LocationProvider2 as LocationProvider
import app.location11.LocationSource
import app.location11.SystemLocationProvider
import app.location4.LocationProviders
import app.location9.KeyValueStore
import app.location9.LocationPreferences
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

class DefaultPlatformComponent(
    private val application: Application,
    private val applicationInfo: ApplicationInfo
) : LocationProviders {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads still
     * create only one store.
     */
    private val localStorageLazy = lazy { createLocalStorage(this) }
    private val gpsLocationProviderLazy =
        lazy { createGpsLocationProvider(this) }
    private val networkLocationProviderLazy =
        lazy { createNetworkLocationProvider(this) }
    private val signalProviderLazy = lazy { createSignalProvider(this) }

    companion object {
        private fun createLocalStorage(platform: DefaultPlatformComponent): KeyValueStore =
            LocationPreferences(platform.application, platform.applicationInfo)

        /**
         * The GPS source combines a fused provider and a system provider, both built from the
         * application context.
         */
        private fun createGpsLocationProvider(platform: DefaultPlatformComponent): LocationProvider {
            return AndroidGpsLocationProvider(
                FusedLocationProvider(platform.application),
                SystemLocationProvider(platform.application),
                context = platform.application
            )
        }

        private fun createNetworkLocationProvider(platform: DefaultPlatformComponent) =
            AndroidNetworkLocationProvider(platform.application)

        private fun createSignalProvider(platform: DefaultPlatformComponent): CellWifiProvider {
            return AndroidSignalProvider(DefaultDispatcherProvider(), platform.application)
        }

    }

    override val localStorage: KeyValueStore
        get() = localStorageLazy.value

    override val gpsLocationProvider: LocationProvider
        get() = gpsLocationProviderLazy.value

    override val networkLocationProvider: LocationSource
        get() = networkLocationProviderLazy.value

    override val signalProvider: CellWifiProvider
        get() = signalProviderLazy.value

    override fun createHttpClient(
        tokenProvider: Lazy<TokenProvider>,
        json: Json,
    ): HttpClient {

        // Only the inner Ktor client is returned; the wrapping LocationHttpClient is not kept.
        return LocationHttpClient(tokenProvider, json).httpClient
    }
}
