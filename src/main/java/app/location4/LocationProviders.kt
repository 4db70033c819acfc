package app.location4

import app.location.network.TokenProvider
import app.location11.CellWifiProvider
import app.location11.LocationProvider2
import app.location11.LocationSource
import app.location9.KeyValueStore
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

/**
 * What the platform gives the location component: local storage, the GPS and network location
 * providers, the cell/wifi signal provider and an HTTP client that reads its token lazily.
 */
interface LocationProviders {
    val localStorage: KeyValueStore

    val gpsLocationProvider: LocationProvider2

    val networkLocationProvider: LocationSource

    val signalProvider: CellWifiProvider

    fun createHttpClient(tokenProvider: Lazy<TokenProvider>, json: Json): HttpClient
}
