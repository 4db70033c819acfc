package app.location4;

import io.ktor.client.HttpClient;

import kotlin.Lazy;

import app.location.network.TokenProvider;

import http.HttpConfig;

import app.location9.KeyValueStore;

import app.location11.CellWifiProvider;
import app.location11.LocationProvider2;
import app.location11.LocationSource;

/**
 * Groups the platform services and storage used by the location code.
 */
public interface LocationProviders {
    /**
     * Key-value storage.
     */
    KeyValueStore getLocalStorage();

    /**
     * GPS location provider.
     */
    LocationProvider2 getGpsLocationProvider();

    /**
     * Network location provider.
     */
    LocationSource getNetworkLocationProvider();

    /**
     * Cellular and Wi-Fi signal provider.
     */
    CellWifiProvider getSignalProvider();

    /**
     * Creates an HTTP client.
     *
     * @param tokenProvider provider of tokens, obtained lazily
     * @param httpConfig client configuration
     */
    HttpClient createHttpClient(Lazy<TokenProvider> tokenProvider, HttpConfig httpConfig);
}
