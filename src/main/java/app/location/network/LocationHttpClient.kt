/*
 * Owns one Ktor client on the OkHttp engine, built when the object is constructed. It applies
 * OkHttp builder settings through the engine block, then installs the shared logging, JSON and
 * auth setup from configure with the given token provider and Json.
 */
package app.location.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class LocationHttpClient(
    private val tokenProvider: Lazy<TokenProvider>?,
    private val json: Json,
) {
    val httpClient = HttpClient(OkHttp) {
        configureHttpClient(tokenProvider, json)
    }

    private fun HttpClientConfig<OkHttpConfig>.configureHttpClient(
        tokenProvider: Lazy<TokenProvider>?,
        json: Json,
    ) {
        engine {
            configureEngine()
        }

        configure(tokenProvider, json)
    }

    private fun OkHttpConfig.configureEngine() {
        config {
            configureOkHttp()
        }
    }

    private fun OkHttpClient.Builder.configureOkHttp() {
    }
}
